/*
 * Renders TeamRatingScreen in a 480×854 desktop Compose test window, with a MainViewModel built on
 * the repositories from StandIn.repositories after StandIn.reset. It runs once with a saved
 * AuthPair and once without one.
 */
package ru.jallelix.dotadivinerapp.ui.rating

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runDesktopComposeUiTest
import kotlinx.coroutines.runBlocking
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.standin.StandIn
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

@OptIn(ExperimentalTestApi::class)
class TeamRatingScreenTest {
    // With a stored pair the stand-in's teams are listed in their order, with their
    // figures; Back leaves.
    @Test
    fun teamsAreListedInOrder() = runDesktopComposeUiTest(480, 854) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        val uid = DeviceIdProvider.getDeviceId()
        // runBlocking stores the pair before setContent builds the screen, so the view model finds
        // it on its first load.
        runBlocking { auth.saveAuthPair(AuthPair(uid, "demo_token_$uid", true, 3, false)) }
        var back = false
        setContent { TeamRatingScreen({ back = true }, MainViewModel(history, auth)) }

        // onAllNodesWithText is used because fetchSemanticsNode on onNodeWithText throws while no
        // such node exists yet. waitUntil fails after 15 seconds.
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("Northern Lights").fetchSemanticsNodes().isNotEmpty() }
        // Each row's position is the top of its bounds. The sorted tops equal the listed tops only
        // when the rows stand in this order on screen.
        val tops = listOf("Northern Lights", "Iron Owls", "Red Foxes").map { onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
        // 41 wins and 17 losses give 41*100/58 = 70.69, shown to one decimal as 70.7%.
        onNodeWithText("41 W / 17 L  Win rate 70.7%").assertExists()
        onNodeWithText("1684").assertExists()
        // substring = true matches any text containing "Updated:", whatever time follows it.
        onNodeWithText("Updated:", substring = true).assertExists()

        onNodeWithText("Back").performClick()
        assertTrue(back)
    }

    @Test
    fun withoutAPairItAsksToRegisterFirst() = runDesktopComposeUiTest(480, 854) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        setContent { TeamRatingScreen({}, MainViewModel(history, auth)) }
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("You need to register first").fetchSemanticsNodes().isNotEmpty() }
    }
}
