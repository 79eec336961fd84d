/*
 * Checks the two coordinate helpers of the gold lead chart with fixed numbers. xFor maps a game
 * time onto the canvas width from a start time and a span, and yFor maps a gold lead onto a height
 * around a centre line.
 */
package ru.jallelix.dotadivinerapp.ui.live

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.test.Test
import kotlin.test.assertEquals

class GoldLeadChartTest {
    @Test
    fun xForSpansTheWidthAndYForCentresTheLead() {
        var xs = emptyList<Float>()
        // xFor takes a DrawScope for its width, so the test draws into a 200x100 bitmap at density
        // 1 to obtain a real scope.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(ImageBitmap(200, 100)), Size(200f, 100f)) {
            // With start 600 and span 1200, x = (t − 600) / 1200 × 200, so 600 gives 0, 1200 gives
            // 100 and 1800 gives 200.
            xs = listOf(600, 1200, 1800).map { xFor(this, 600, 1200, it) }
        }
        // In the next check, centre 50 and maximum 4000 give y = 50 − lead / 4000 × 50: 4000 gives
        // 0, 2000 gives 25, 0 gives 50 and −4000 gives 100.
        assertEquals(listOf(0f, 100f, 200f), xs)
        // Radiant lead up, Dire lead down, even on the centre line.
        assertEquals(listOf(0f, 25f, 50f, 100f), listOf(4000, 2000, 0, -4000).map { yFor(50f, 4000, it) })
    }
}
