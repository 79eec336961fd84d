/*
 * Drives AdminScreen against the StandIn backend, with this device made admin and a demo pair
 * stored. The tests cover a command that runs on one click and commands that take a text field or
 * an option. They also cover a command that asks for confirmation first, and a rerun from the
 * result after admin rights are gone.
 */
package ru.jallelix.dotadivinerapp.ui.admin

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import kotlinx.coroutines.runBlocking
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.standin.StandIn
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import kotlin.test.Test

@OptIn(ExperimentalTestApi::class)
class AdminScreenTest {
    /** The real screen against the stand-in, this device named admin, a demo pair stored. */
    private fun ComposeUiTest.openAdminScreen() {
        val device = DeviceIdProvider.getDeviceId()
        // The admin device is set before the repositories and the screen come up, and reset also
        // clears the backend's earlier demos and usages.
        StandIn.reset(adminDevice = device)
        val (history, auth) = StandIn.repositories()
        runBlocking { auth.saveAuthPair(AuthPair(device, "demo_token_$device", true, 3, false)) }
        setContent { AdminScreen({}, MainViewModel(history, auth)) }
        // Status showing means the screen has loaded its commands.
        waitForText("Status")
    }

    /**
     * Matches on a substring and waits up to 15 seconds, because results come back from the
     * backend asynchronously.
     */
    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun plainCommandRunsToItsResult() = runComposeUiTest {
        openAdminScreen()
        onNodeWithText("Matches").assertExists()
        onNodeWithText("Status").performClick()
        waitForText("Command \"status\" finished")
    }

    @Test
    fun commandWithFieldsTakesTextOrAnOptionFirst() = runComposeUiTest {
        openAdminScreen()
        onNodeWithText("Match info").performClick()
        // The spaces around the id do not reach the command: the result below names the id without
        // them.
        onNode(hasSetTextAction()).performTextInput(" 8100000001 ")
        onNodeWithText("Run").performClick()
        waitForText("Command \"match_info\" finished for: 8100000001")
        // OK closes the result before the next command is picked.
        onNodeWithText("OK").performClick()

        onNodeWithText("Log level").performClick()
        onNodeWithText("Warnings").performClick()
        // The option labelled Warnings is sent as the value warn.
        onNodeWithText("Run").performClick()
        waitForText("Command \"log_level\" finished for: warn")
    }

    @Test
    fun confirmCommandAsksFirstAndCancelRunsNothing() = runComposeUiTest {
        openAdminScreen()
        onNodeWithText("Reload tables").performClick()
        onNodeWithText("Reload the match tables?").assertExists()
        onNodeWithText("Cancel").performClick()
        // waitForIdle lets the dialog close before the counts are checked.
        waitForIdle()
        onAllNodesWithText("Reload the match tables?").assertCountEquals(0)
        // No finished text shows that Cancel sent no command.
        onAllNodesWithText("finished", substring = true).assertCountEquals(0)

        onNodeWithText("Reload tables").performClick()
        onNodeWithText("Run").performClick()
        waitForText("Command \"reload_tables\" finished")
    }

    @Test
    fun resultButtonRunsItsDataAndARefusedRunShowsTheError() = runComposeUiTest {
        openAdminScreen()
        onNodeWithText("Status").performClick()
        waitForText("Command \"status\" finished")
        // This device is no longer admin: the button's command goes out, is refused, and the
        // refusal shows through apiErrorMessage.
        StandIn.reset()
        onNodeWithText("Run again").performClick()
        waitForText("The server is unavailable")
    }
}
