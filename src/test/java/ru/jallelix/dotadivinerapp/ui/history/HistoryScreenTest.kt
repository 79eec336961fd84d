/*
 * Seeds the history repository with two stored analyses at times 1000 and 2000, starts the whole
 * App and switches to the History tab. Order is judged by vertical position from boundsInRoot. The
 * test then opens the newer entry and checks that the result screen shows its data and that the
 * list is gone.
 */
package ru.jallelix.dotadivinerapp.ui.history

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.runDesktopComposeUiTest
import kotlin.test.Test
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import ru.jallelix.dotadivinerapp.App
import ru.jallelix.dotadivinerapp.data.entity.HistoryItem
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModelHistory
import ru.jallelix.dotadivinerapp.standin.StandIn

@OptIn(ExperimentalTestApi::class)
class HistoryScreenTest {
    /**
     * Only the time, the team names and the winrate vary. The hero lists and the other figures are
     * fixed, and the constructor takes dire before radiant.
     */
    private fun stored(time: Long, radiant: String, dire: String, winrate: Double) = HistoryItem(
        0, listOf(2, 1, 5, 8, 11), listOf(14, 17, 22, 25, 27), time,
        QuavoTiaModelHistory(winrate, 0.25, listOf(0.1, 0.2), listOf(0.3, 0.4), 1.5, 2.5, 3.5, 4.5, 5.5, 6.5, 7, 8, 9, 10),
        dire, radiant
    )

    // The History tab lists the newest analysis first and opens it on the result screen.
    @Test
    fun historyListsNewestFirstAndOpensIt() = runDesktopComposeUiTest(480, 854) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        runBlocking {
            history.addHistoryItem(stored(1_000L, "Old Radiant", "Old Dire", 0.11))
            history.addHistoryItem(stored(2_000L, "New Radiant", "New Dire", 0.77))
        }
        setContent { App(history, auth) }

        // Navigation moves lifecycles, which must happen on the UI thread.
        runOnUiThread { onNodeWithText("History").performClick() }
        // Loading from the repository is asynchronous, so the test waits up to 15 s for the older
        // entry to appear before measuring.
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("Old Radiant").fetchSemanticsNodes().isNotEmpty() }
        val newTop = onNodeWithText("New Radiant").fetchSemanticsNode().boundsInRoot.top
        val oldTop = onNodeWithText("Old Radiant").fetchSemanticsNode().boundsInRoot.top
        // A smaller top means higher on screen, so the entry with time 2000 must sit above the one
        // with 1000.
        assertTrue(newTop < oldTop)

        runOnUiThread { onNodeWithText("New Dire").performClick() }
        // 0.77 is the newer entry's stored winrate, printed as-is. Reaching it shows the result
        // screen loaded that entry and not the older one with 0.11.
        onNode(hasScrollToNodeAction()).performScrollToNode(hasText("0.77"))
        assertTrue(onAllNodesWithText("New Radiant").fetchSemanticsNodes().isNotEmpty())
        // The older team name no longer exists anywhere, which confirms navigation left the list.
        assertTrue(onAllNodesWithText("Old Radiant").fetchSemanticsNodes().isEmpty())
    }
}
