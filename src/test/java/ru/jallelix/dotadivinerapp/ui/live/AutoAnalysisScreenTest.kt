/*
 * Composes AutoAnalysisScreen in a tall 720x1400 window with a stored demo pair. It checks its
 * three tabs against StandIn's matches by counting nodes that carry team names. Each tab click
 * replaces the list, so every check waits for the counts to settle. Finally a card click must pass
 * its match id to the open callback.
 */
package ru.jallelix.dotadivinerapp.ui.live

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runDesktopComposeUiTest
import kotlinx.coroutines.runBlocking
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.standin.StandIn
import ru.jallelix.dotadivinerapp.ui.analytics.screens.AutoAnalysisScreen
import ru.jallelix.dotadivinerapp.ui.navigation.AutoAnalysis
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import kotlin.test.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalTestApi::class)
class AutoAnalysisScreenTest {
    /**
     * Counts nodes with exactly this text: 0 means absent, and 2 means two separate nodes.
     */
    private fun ComposeUiTest.count(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().size

    // Best lists only the notable matches, all lists every one, league only those of a
    // league; a card hands its match id to the live match.
    @Test
    fun tabsListTheStandInsMatchesAndACardOpensOne() = runDesktopComposeUiTest(720, 1400) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        val uid = DeviceIdProvider.getDeviceId()
        runBlocking { auth.saveAuthPair(AuthPair(uid, "demo_token_$uid", true, 3, false)) }
        var opened: Long? = null
        setContent { AutoAnalysisScreen(AutoAnalysis, { opened = it }, {}, MainViewModel(history, auth)) }

        // The first tab shows exactly one Northern Lights card and no Night Harbor card.
        waitUntil(timeoutMillis = 15_000) { count("Northern Lights") == 1 }
        assertEquals(0, count("Night Harbor"))
        onNodeWithText("All matches").performClick()
        // All matches adds Night Harbor and shows the text Radiant in two nodes.
        waitUntil(timeoutMillis = 15_000) { count("Night Harbor") == 1 && count("Radiant") == 2 }
        onNodeWithText("League matches").performClick()
        // League matches keeps Night Harbor but drops every Radiant node, so the matches labelled
        // that way are not league ones.
        waitUntil(timeoutMillis = 15_000) { count("Night Harbor") == 1 && count("Radiant") == 0 }

        onNodeWithText("Northern Lights").performClick()
        // The card hands over its match id unchanged as a Long.
        assertEquals(8100000001, opened)
    }
}
