/*
 * Draws the analysis entry screen: two buttons of equal width, stacked in the middle. Each button
 * only calls the callback it was given, so the caller decides what happens next.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.auto_analysis
import quavotia.composeapp.generated.resources.manual_analysis
import ru.jallelix.dotadivinerapp.ui.navigation.Analysis

/**
 * The Analysis tab: one button opens the manual analysis, the other the auto analysis.
 */
@Composable
fun AnalysisScreen(
    analysis: Analysis,
    onManual: () -> Unit,
    onAuto: () -> Unit,
) {
    // Centring on both axes inside the full screen keeps the pair of buttons in the middle,
    // whatever the window size.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Width comes before padding, so each button takes a 250 dp slot and is inset inside it.
        // That leaves 250 − 2 × 8 = 234 dp of visible button, and 8 + 8 = 16 dp between the two
        // buttons.
        Button(onClick = onManual, modifier = Modifier.width(250.dp).padding(8.dp)) {
            Text(stringResource(Res.string.manual_analysis))
        }
        Button(onClick = onAuto, modifier = Modifier.width(250.dp).padding(8.dp)) {
            Text(stringResource(Res.string.auto_analysis))
        }
    }
}
