/*
 * Draws a gold lead line chart on a Canvas: game time runs left to right, and the lead maps to
 * height around a grey zero line. xFor and yFor hold the scaling. Time is measured from the first
 * point, and the lead is scaled by the largest absolute lead, so the biggest swing reaches the top
 * or bottom edge.
 */
package ru.jallelix.dotadivinerapp.ui.live

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import ru.jallelix.dotadivinerapp.entity.LiveTimelinePointModel
import ru.jallelix.dotadivinerapp.ui.components.DireColor
import ru.jallelix.dotadivinerapp.ui.components.RadiantColor
import kotlin.math.abs

/**
 * x position of [time]: [firstTime] sits on the left edge and firstTime + [span] on the right.
 */
internal fun xFor(canvas: DrawScope, firstTime: Int, span: Int, time: Int): Float =
    canvas.size.width * (time - firstTime) / span

/**
 * y position of [value]: zero on [centerY], +[maxAbs] at the top (0) and -maxAbs at 2 × centerY.
 */
internal fun yFor(centerY: Float, maxAbs: Int, value: Int): Float =
    centerY - centerY * value / maxAbs

/**
 * Radiant gold lead over the timeline: above the centre line Radiant leads, below it Dire. Each
 * segment takes the colour of the side leading at its end.
 */
@Composable
fun GoldLeadChart(timeline: List<LiveTimelinePointModel>, modifier: Modifier = Modifier) {
    Canvas(modifier = modifier.fillMaxWidth().height(140.dp)) {
        val centerY = size.height / 2
        // The zero line is drawn before the size check, so an empty or one-point timeline still
        // shows it.
        drawLine(color = Color.Gray, start = Offset(0f, centerY), end = Offset(size.width, centerY))
        // A single point has no span to draw over.
        if (timeline.size < 2) return@Canvas
        val firstTime = timeline.first().gameTime
        // coerceAtLeast(1) keeps the later divisions away from zero. If all points share one time,
        // span becomes 1. If every lead is zero, maxAbs becomes 1.
        val span = (timeline.last().gameTime - firstTime).coerceAtLeast(1)
        val maxAbs = timeline.maxOf { abs(it.radiantLead) }.coerceAtLeast(1)
        val x = GoldLeadChartXFor(this, firstTime, span)
        val y = GoldLeadChartYFor(centerY, maxAbs)
        // zipWithNext pairs neighbouring points, so n points draw n − 1 segments. A lead of
        // exactly zero at a segment's end counts as Radiant.
        timeline.zipWithNext { from, to ->
            drawLine(
                color = if (to.radiantLead >= 0) RadiantColor else DireColor,
                start = Offset(x(from.gameTime), y(from.radiantLead)),
                end = Offset(x(to.gameTime), y(to.radiantLead)),
                strokeWidth = 2.dp.toPx(),
            )
        }
    }
}
