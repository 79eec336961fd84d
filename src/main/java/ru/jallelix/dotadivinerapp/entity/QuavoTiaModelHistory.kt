/*
 * Holds a serializable per-side snapshot of a match prediction, with win rates, chart series and
 * scores for each team.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.Serializable

/**
 * Only the mobility and durability fields have defaults, so decoding treats them as optional and
 * fills in 0, while input lacking any other field fails to decode.
 */
@Serializable
data class QuavoTiaModelHistory(
    val radiant_winrate: Double,
    val dire_winrate: Double,
    val radiant_chart: List<Double>,
    val dire_chart: List<Double>,
    val radiant_efficiency: Double,
    val dire_efficiency: Double,
    val radiant_synergy: Double,
    val dire_synergy: Double,
    val radiant_counterpick: Double,
    val dire_counterpick: Double,
    val radiant_mobility: Int = 0,
    val dire_mobility: Int = 0,
    val radiant_durability: Int = 0,
    val dire_durability: Int = 0
)
