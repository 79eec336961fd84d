/*
 * Checks the Analysis tab's menu on its own: AnalysisScreen gets two callbacks, and each click
 * must call the matching one, which the test records in opened.
 */
package ru.jallelix.dotadivinerapp.ui.analytics

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import kotlin.test.Test
import kotlin.test.assertEquals
import ru.jallelix.dotadivinerapp.ui.analytics.screens.AnalysisScreen
import ru.jallelix.dotadivinerapp.ui.navigation.Analysis

@OptIn(ExperimentalTestApi::class)
class AnalysisMenuTest {
    // The Analysis tab's screen offers manual and auto analysis and opens the one chosen.
    @Test
    fun analysisMenuOpensManualOrAuto() = runComposeUiTest {
        var opened = ""
        // Each callback writes its own tag, so a click that calls the wrong one fails the matching
        // assert.
        setContent { AnalysisScreen(Analysis, { opened = "manual" }, { opened = "auto" }) }

        onNodeWithText("Manual analysis").performClick()
        assertEquals("manual", opened)
        onNodeWithText("Auto analysis").performClick()
        assertEquals("auto", opened)
    }
}
