package ru.jallelix.dotadivinerapp.ui.live

/**
 * A plain point; as a data class, two spots with equal x and y compare equal.
 */
private data class Spot(val x: Float, val y: Float)
