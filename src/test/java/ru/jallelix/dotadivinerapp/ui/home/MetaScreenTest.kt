/*
 * Composes MetaScreen with a view model whose repositories hold no auth pair, and waits for
 * StandIn's hero list with its win rates. It then types into the search field to check that the
 * list narrows by substring, that the IME action keeps the query, and that Back calls its
 * callback.
 */
package ru.jallelix.dotadivinerapp.ui.home

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runDesktopComposeUiTest
import ru.jallelix.dotadivinerapp.standin.StandIn
import ru.jallelix.dotadivinerapp.ui.home.screens.MetaScreen
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import kotlin.test.Test
import kotlin.test.assertTrue

@OptIn(ExperimentalTestApi::class)
class MetaScreenTest {
    // Without a pair, Meta lists the stand-in's heroes ("meta_preview") with their win
    // rates, the search narrows them and Back leaves.
    @Test
    fun metaListsHeroesAndTheSearchNarrowsThem() = runDesktopComposeUiTest(480, 854) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        var back = false
        setContent { MetaScreen({ back = true }, MainViewModel(history, auth)) }
        // The list loads asynchronously, so the test waits up to 15 s for a known hero before
        // asserting.
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("Anti-Mage").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Axe").assertExists()
        onNodeWithText("52.4%").assertExists()

        // "mag" is found in both Anti-Mage and Magnus, whose capital M shows the match ignores
        // case. Axe lacks it and must disappear.
        onNode(hasSetTextAction()).performTextInput("mag")
        waitForIdle()
        onNodeWithText("Anti-Mage").assertExists()
        onNodeWithText("Magnus").assertExists()
        onAllNodesWithText("Axe").assertCountEquals(0)
        // Done hides the keyboard and keeps the query.
        onNode(hasSetTextAction()).performImeAction()
        onAllNodesWithText("Axe").assertCountEquals(0)

        onNodeWithText("Back").performClick()
        assertTrue(back)
    }
}
