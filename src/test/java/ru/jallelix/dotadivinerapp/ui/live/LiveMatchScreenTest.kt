/*
 * Composes LiveMatchScreen for one match id with a demo pair and waits for two polled states. It
 * then compares two screenshot regions to prove that the building map and the gold chart redraw.
 * The regions are found from text node bounds, so the layout must keep its order: prediction card,
 * map, chart title, chart, server message.
 */
package ru.jallelix.dotadivinerapp.ui.live

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runDesktopComposeUiTest
import kotlinx.coroutines.runBlocking
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.standin.StandIn
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import kotlin.test.Test
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

@OptIn(ExperimentalTestApi::class)
class LiveMatchScreenTest {
    /**
     * The card's own locked text; message below is the server's text. A demo user must see both.
     */
    private val locked = "The prediction needs a subscription"
    private val message = "The prediction needs an active subscription"

    private fun ComposeUiTest.shown(vararg texts: String) =
        texts.all { onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }

    /** Pixels of the building map (under the prediction card) and of the chart (under its title). */
    private fun ComposeUiTest.drawings(): Pair<List<Int>, List<Int>> {
        val image = onRoot().captureToImage()
        fun bounds(text: String) = onNodeWithText(text).fetchSemanticsNode().boundsInRoot
        fun rows(top: Float, bottom: Float): List<Int> {
            // The height is truncated to whole pixels. readPixels fills the array with ARGB ints
            // row by row from top, across the full image width.
            val height = (bottom - top).toInt()
            return IntArray(image.width * height).also { image.readPixels(it, 0, top.toInt(), image.width, height) }.toList()
        }
        val title = bounds("Gold lead")
        // The first region runs from the card's bottom to the chart title's top and holds the map.
        // The second runs from the title's bottom to the message's top and holds the chart.
        return rows(bounds(locked).bottom, title.top) to rows(title.bottom, bounds(message).top)
    }

    // Each poll of the stand-in moves its game clock on by 30 s; score, time, map and
    // chart follow it, and the demo user's prediction stays locked.
    @Test
    fun screenFollowsTheStateBetweenPolls() = runDesktopComposeUiTest(720, 1400) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        val uid = DeviceIdProvider.getDeviceId()
        runBlocking { auth.saveAuthPair(AuthPair(uid, "demo_token_$uid", true, 3, false)) }
        var back = false
        setContent { LiveMatchScreen(8100000001, { back = true }, MainViewModel(history, auth)) }

        // First poll: 15:30, every tower of the first lane standing.
        waitUntil(timeoutMillis = 15_000) { shown("15:30", "6 : 4", "Spring Cup", locked, message) }
        // Snapshot of the first polled state, taken once its time, score, league and both texts
        // show.
        val first = drawings()
        // At 18:00 the Radiant top T1 has fallen and the timeline is longer.
        waitUntil(timeoutMillis = 60_000) { shown("18:00", "7 : 5") }
        // 15:30 to 18:00 is five 30 s polls, hence the 60 s wait.
        val later = drawings()
        // The pixels must differ in both regions, so a map or chart that does not redraw fails
        // here.
        assertNotEquals(first.first, later.first)
        assertNotEquals(first.second, later.second)

        onNodeWithText("Back").performClick()
        assertTrue(back)
    }
}
