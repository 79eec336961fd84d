/*
 * Builds the analytics section of a lazy list from MainViewModel state: a titled chart of team
 * advantage per minute, then a three-column table comparing radiant and dire on six metrics. Each
 * piece is added as its own lazy item, so the title, chart, header row and every metric row are
 * composed separately. In each metric row the larger of the two values is tinted with
 * LeaderValueColor. TableCell draws the bordered, weighted cells used by both the header row and
 * the metric rows.
 */
package ru.jallelix.dotadivinerapp.ui.analytics

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.advantage
import quavotia.composeapp.generated.resources.counterpick
import quavotia.composeapp.generated.resources.durability
import quavotia.composeapp.generated.resources.efficiency
import quavotia.composeapp.generated.resources.mobility
import quavotia.composeapp.generated.resources.synergy
import quavotia.composeapp.generated.resources.the_advantage_of_the_teams_per_minute_of_the_game
import quavotia.composeapp.generated.resources.winrate

import ru.jallelix.dotadivinerapp.ui.presentation.DualLineChart
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

/**
 * Lazy-column content for the analytics section: the advantage chart and the
 * radiant/dire comparison table, each row contributed as its own `item { }`.
 */
fun LazyListScope.analysisMetricsContent(viewModel: MainViewModel) {
    // The title item is added first, so it sits directly above the chart.
    item { AdvLegend() }
    item {
        // The fixed 300dp height gives the chart a bounded size, because a lazy column offers its
        // items unbounded vertical space.
        Box(
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth()
                .padding(bottom = 25.dp),
            contentAlignment = Alignment.TopStart
        ) {
            DualLineChart(
                radiantChart = viewModel.quavoTiaModel.value.radiant_chart,
                direChart = viewModel.quavoTiaModel.value.dire_chart,
                title = stringResource(Res.string.the_advantage_of_the_teams_per_minute_of_the_game),
                radiantTeam = viewModel.radiantTeam.value,
                direTeam = viewModel.direTeam.value,
                advantage = stringResource(Res.string.advantage)
            )
        }
    }

    // This read happens while the list scope is built, not inside an item, so the metric rows show
    // the model as it was at this call.
    val model = viewModel.quavoTiaModel.value
    // Each Triple holds a label resource, the radiant value and the dire value, and this list
    // order is the row order in the table.
    val metrics = listOf(
        Triple(
            Res.string.winrate,
            model.radiant_winrate,
            model.dire_winrate
        ),
        Triple(
            Res.string.efficiency,
            model.radiant_efficiency,
            model.dire_efficiency
        ),
        Triple(
            Res.string.synergy,
            model.radiant_synergy,
            model.dire_synergy
        ),
        Triple(
            Res.string.counterpick,
            model.radiant_counterpick,
            model.dire_counterpick
        ),
        Triple(
            Res.string.mobility,
            model.radiant_mobility,
            model.dire_mobility
        ),
        Triple(
            Res.string.durability,
            model.radiant_durability,
            model.dire_durability
        )
    )

    item {
        Row {
            // The empty first cell keeps the team headers aligned over the value columns of the
            // metric rows.
            TableCell(text = "", weight = LABEL_COLUMN_WEIGHT)
            TableCell(text = viewModel.radiantTeam.value, weight = VALUE_COLUMN_WEIGHT, color = Color.Green)
            TableCell(text = viewModel.direTeam.value, weight = VALUE_COLUMN_WEIGHT, color = Color.Red)
        }
    }

    // Destructuring each Triple here adds one lazy item per metric.
    metrics.forEach { (labelRes, radiantValue, direValue) ->
        item {
            Row(modifier = Modifier.fillMaxWidth()) {
                TableCell(text = stringResource(labelRes), weight = LABEL_COLUMN_WEIGHT)
                // Values are compared as doubles, so with radiant 0.55 and dire 0.45 only the
                // radiant cell is tinted, and equal values leave both cells uncolored.
                TableCell(
                    text = radiantValue.toString(),
                    weight = VALUE_COLUMN_WEIGHT,
                    color = if (radiantValue.toDouble() > direValue.toDouble()) LeaderValueColor else null
                )
                TableCell(
                    text = direValue.toString(),
                    weight = VALUE_COLUMN_WEIGHT,
                    color = if (direValue.toDouble() > radiantValue.toDouble()) LeaderValueColor else null
                )
            }
        }
    }
}

/**
 * Title above the advantage chart; its content is the lazy item kept in AnalysisMetricsItems.
 */
@Composable
fun LazyItemScope.AdvLegend() {
    // Passes this LazyItemScope as the receiver of the shared title content.
    AnalysisMetricsItems.teamAdvantageTitle(this)
}

/**
 * The border comes before weight and padding, so it wraps the padded text. A null color falls back
 * to Color.Unspecified, which leaves Text on its default color.
 */
@Composable
fun RowScope.TableCell(text: String, weight: Float, color: Color? = null) {
    Text(
        text = text,
        modifier = Modifier
            .border(1.dp, Color.Black)
            .weight(weight)
            .padding(8.dp),
        color = color ?: Color.Unspecified
    )
}

/**
 * The weights add up to 1, so the label column takes 40% of the row and each team column takes
 * 30%.
 */
private const val LABEL_COLUMN_WEIGHT = 0.4f
private const val VALUE_COLUMN_WEIGHT = 0.3f
/**
 * Tint for whichever value is strictly larger in a metric row.
 */
private val LeaderValueColor = Color(0xFFBFBF30)
