/*
 * Binds centerY and maxAbs so yFor can be passed as an (Int) -> Float.
 */
package ru.jallelix.dotadivinerapp.ui.live

internal class GoldLeadChartYFor(private val centerY: Float, private val maxAbs: Int) :
	(Int) -> Float {
	override fun invoke(value: Int): Float = yFor(centerY, maxAbs, value)
}
