/*
 * Holds one lazy-list item that draws a single centred, large title line. It is a lambda with a
 * LazyItemScope receiver, so a lazy list can add it through an item slot.
 */
package ru.jallelix.dotadivinerapp.ui.analytics

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.the_advantage_of_the_teams_per_minute_of_the_game
import org.jetbrains.compose.resources.stringResource

/**
 * Being an object field, every list gets the same lambda instance, and JvmField exposes it as a
 * plain static field rather than through a getter.
 */
internal object AnalysisMetricsItems {
    // Lazy list item with the title for the per-minute team advantage
    @JvmField
    val teamAdvantageTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.the_advantage_of_the_teams_per_minute_of_the_game),
            modifier = Modifier.padding(10.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
