/*
 * Checks the two text mappers used by the Home dialogs. analysisServerMessage maps a server
 * message by a phrase it contains, and apiErrorMessage maps an exception by its HTTP status. Both
 * are called inside setContent, so they run in composition. Their results are captured into a
 * local, and waitForIdle lets composition finish before the comparison.
 */
package ru.jallelix.dotadivinerapp.ui.home

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import java.io.IOException
import ru.jallelix.dotadivinerapp.data.ApiException
import ru.jallelix.dotadivinerapp.ui.components.analysisServerMessage
import ru.jallelix.dotadivinerapp.ui.components.apiErrorMessage
import kotlin.test.Test
import kotlin.test.assertEquals

/** The texts the Home dialogs show for server answers (ui/components/ApiErrorText.kt). */
@OptIn(ExperimentalTestApi::class)
class ServerTextTest {
    @Test
    fun serverMessagesMapByTheFirstPhraseTheyContain() = runComposeUiTest {
        val messages = listOf(
            "Your test period has ended",
            "An active subscription is required for the analysis",
            "This device has already been registered for a demo",
            "Hero was not found in the DB",
            "Match was not found in the list of live matches",
            "Something else",
        )
        var shown = emptyList<String>()
        // The mapping is one to one and keeps order. The last message matches no phrase and must
        // come back unchanged.
        setContent { shown = messages.map { analysisServerMessage(it) } }
        waitForIdle()
        // A missing hero maps to the bot hint, the same text HomeScreenTest waits for after a
        // refused token.
        assertEquals(
            listOf(
                "The test period has ended",
                "Analysis requires an active subscription",
                "You have already registered",
                "Get a token from the Telegram bot",
                "The match was not found (404)",
                "Something else",
            ),
            shown
        )
    }

    @Test
    fun apiErrorsMapByStatusCode() = runComposeUiTest {
        // 401 and 402 get their own texts whatever the message body. Both 500 and a plain
        // IOException fall to the unavailable text.
        val errors = listOf(ApiException(401, null), ApiException(402, "paid"), ApiException(500, null), IOException("down"))
        var shown = emptyList<String>()
        setContent { shown = errors.map { apiErrorMessage(it) } }
        waitForIdle()
        assertEquals(
            listOf(
                "The token is invalid",
                "No requests left",
                "The server is unavailable, try again later",
                "The server is unavailable, try again later",
            ),
            shown
        )
    }
}
