/*
 * Binds the canvas, first time and span so xFor can be passed as a one-argument (Int) -> Float.
 */
package ru.jallelix.dotadivinerapp.ui.live

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class GoldLeadChartXFor(private val canvas: DrawScope, private val firstTime: Int, private val span: Int) :
	(Int) -> Float {
	override fun invoke(time: Int): Float = xFor(canvas, firstTime, span, time)
}
