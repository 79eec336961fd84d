/*
 * Holds paired radiant and dire figures (win rates, chart series, efficiency, synergy,
 * counterpick, mobility, durability), plus a message and a remaining usage count, as one
 * serializable value.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.Serializable

@Serializable
data class QuavoTiaModel(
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
    val radiant_mobility: Int,
    val dire_mobility: Int,
    val radiant_durability: Int,
    val dire_durability: Int,
    var message: String,
    val usages_remaining: Int,
)
