/*
 * Plots two series of doubles as a green and a red line against minutes, with each list index
 * mapped to a five-minute step on a fixed 5 to 45 axis. The vertical range comes from the combined
 * minimum and maximum of both lists. A rotated advantage caption sits at the left and the two team
 * names sit below as a colour legend.
 */
package ru.jallelix.dotadivinerapp.ui.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.github.koalaplot.core.ChartLayout
import io.github.koalaplot.core.line.LinePlot
import io.github.koalaplot.core.style.LineStyle
import io.github.koalaplot.core.util.ExperimentalKoalaPlotApi
import io.github.koalaplot.core.xygraph.DoubleLinearAxisModel
import io.github.koalaplot.core.xygraph.IntLinearAxisModel
import io.github.koalaplot.core.xygraph.Point
import io.github.koalaplot.core.xygraph.XYGraph
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalKoalaPlotApi::class)
@Composable
fun DualLineChart(
    radiantChart: List<Double>,
    direChart: List<Double>,
    title: String,
    radiantTeam: String,
    direTeam: String,
    advantage: String
) {

    // Rounds to the given number of decimal places
    fun Double.round(decimals: Int): Double {
        // The multiplier is built as 10 to the power of decimals, so 0.12345.round(2) scales to
        // 12.345, rounds to 12 and divides back to 0.12. Zero or negative decimals leave the
        // multiplier at 1, and kotlin.math.round sends ties to the even integer.
        var multiplier = 1.0
        repeat(decimals) { multiplier *= 10 }
        return kotlin.math.round(this * multiplier) / multiplier
    }

    // An empty list falls back to 0.0, so two empty lists give -0.01..0.01. The 0.01 margin keeps
    // the lines off the plot edges and keeps the range non-empty when every value is equal; for
    // example, [0.2, 0.5] and [0.4, 0.6] give 0.19..0.61.
    val minY = min(radiantChart.minOrNull() ?: 0.0, direChart.minOrNull() ?: 0.0) - 0.01
    val maxY = max(radiantChart.maxOrNull() ?: 0.0, direChart.maxOrNull() ?: 0.0) + 0.01


    // Index 0 maps to minute 5 and index 8 to minute 45, so the fixed x axis covers only the first
    // nine values.
    val radiantData = radiantChart.mapIndexed { index, value ->
        Point(((index * 5) + 5), value)
    }

    val direData = direChart.mapIndexed { index, value ->
        Point(((index * 5) + 5), value)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {

        // The -52dp shift moves the rotated caption left, into the strip kept free by the chart's
        // 32dp start padding.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = (-52).dp)
                .rotate(-90f)
        ) {
            Text(
                text = advantage,
                color = MaterialTheme.colorScheme.onBackground, // Цвет текста
                style = MaterialTheme.typography.bodyLarge // Стиль текста
            )
        }


        ChartLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 32.dp)
        ) {

            // Major ticks every 5 line up with the five-minute spacing of the points.
            val xAxisModel = IntLinearAxisModel(5..45, minimumMajorTickIncrement = 5, minimumMajorTickSpacing = 5.dp)
            // Ticks stay at least 0.01 apart, which matches the margin added to minY and maxY.
            val yAxisModel = DoubleLinearAxisModel(minY..maxY, minimumMajorTickIncrement = 0.01)


            XYGraph(
                xAxisModel = xAxisModel,
                yAxisModel = yAxisModel,
                xAxisLabels = DualLineChartAxisLabels.xAxisLabel,
                xAxisTitle = {
                    AxisLabel(label = "Мин.")
                },
                yAxisLabels = DualLineChartAxisLabels.yAxisLabel,
                yAxisTitle = {
                    AxisLabel(label = "Преим.", Modifier.rotate(-90f))
                },
                horizontalMinorGridLineStyle = null,
                verticalMinorGridLineStyle = null
            ) {

                // Green and red here match the team-name colours in the legend row below, which is
                // the only way the two lines are told apart.
                LinePlot(
                    data = radiantData,
                    lineStyle = LineStyle(SolidColor(Color.Green), 2.dp)
                )


                LinePlot(
                    data = direData,
                    lineStyle = LineStyle(SolidColor(Color.Red), 2.dp)
                )
            }
        }


        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 32.dp) // Отступ от нижнего края
        ) {

            // The 52dp vertical offset moves both names down past the row's 32dp bottom padding,
            // under the chart.
            Text(
                text = radiantTeam,
                color = Color.Green, // Цвет текста для Radiant
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.offset(y = 52.dp)
            )

            Spacer(modifier = Modifier.width(24.dp)) // Отступ между командами

            // Текст для команды Dire
            Text(
                text = direTeam,
                color = Color.Red, // Цвет текста для Dire
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.offset(y = 52.dp)
            )
        }
    }
}


/**
 * Renders one axis title on a single line, with an ellipsis when it overflows. The caller passes a
 * rotate modifier for the vertical axis title.
 */
@Composable
fun AxisLabel(
    label: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = label,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onBackground,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall
    )
}
