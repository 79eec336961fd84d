/*
 * Starts the whole app in a desktop test window with the StandIn repositories and checks the start
 * screen, switching between tabs and the refresh of the mirror list.
 */
package ru.jallelix.dotadivinerapp

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runDesktopComposeUiTest
import kotlin.test.Test
import kotlin.test.assertEquals
import ru.jallelix.dotadivinerapp.data.MirrorStore
import ru.jallelix.dotadivinerapp.standin.StandIn

@OptIn(ExperimentalTestApi::class)
class AppStartTest {
    // App as Main.kt builds it opens on Home with its three tabs, switches between them and
    // stores the mirror list that the backend answers.
    @Test
    fun appOpensOnHomeSwitchesTabsAndRefreshesTheMirrors() = runDesktopComposeUiTest(480, 854) {
        // Reading baseUrl also makes the StandIn backend the active mirror, and its value is what
        // the refreshed list must equal.
        val url = StandIn.baseUrl
        StandIn.reset()
        // A list that differs from the backend's own is stored first, so the wait below passes
        // only once the app has fetched and saved a new one.
        MirrorStore.saveList("http://127.0.0.1:1")
        val (history, auth) = StandIn.repositories()
        setContent { App(history, auth) }

        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("Welcome to Dota Diviner").fetchSemanticsNodes().isNotEmpty() }
        waitUntil(timeoutMillis = 15_000) { MirrorStore.loadList() == url }
        onNodeWithText("Home").assertExists()
        onNodeWithText("History").assertExists()

        // Navigation moves lifecycles, which must happen on the UI thread.
        runOnUiThread { onNodeWithText("Analysis").performClick() }
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("Manual analysis").fetchSemanticsNodes().isNotEmpty() }
        runOnUiThread { onNodeWithText("Home").performClick() }
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("Welcome to Dota Diviner").fetchSemanticsNodes().isNotEmpty() }
        // Zero nodes show the Analysis screen left composition instead of staying under Home.
        assertEquals(0, onAllNodesWithText("Manual analysis").fetchSemanticsNodes().size)
    }
}
