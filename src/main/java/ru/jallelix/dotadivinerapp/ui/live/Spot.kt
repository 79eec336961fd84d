package ru.jallelix.dotadivinerapp.ui.live

/**
 * Normalised (0..1, x=right, y=down from the top-left) map position. A plain point; as a data
 * class, two spots with equal x and y compare equal.
 */
internal data class Spot(val x: Float, val y: Float)
