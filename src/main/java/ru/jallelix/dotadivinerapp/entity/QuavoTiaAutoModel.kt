/*
 * Holds one JSON payload that sets side-by-side values for the radiant and dire sides: win rates,
 * per-side chart series, efficiency, synergy, counterpick, mobility and durability scores, hero id
 * lists and team names, plus a message, a championship string and a remaining-usage count.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuavoTiaAutoModel(
    @SerialName("radiant_winrate")
    val radiant_winrate: Double,
    @SerialName("dire_winrate")
    val dire_winrate: Double,
    @SerialName("radiant_chart")
    val radiant_chart: List<Double>,
    @SerialName("dire_chart")
    val dire_chart: List<Double>,
    @SerialName("radiant_efficiency")
    val radiant_efficiency: Double,
    @SerialName("dire_efficiency")
    val dire_efficiency: Double,
    @SerialName("radiant_synergy")
    val radiant_synergy: Double,
    @SerialName("dire_synergy")
    val dire_synergy: Double,
    @SerialName("radiant_counterpick")
    val radiant_counterpick: Double,
    @SerialName("dire_counterpick")
    val dire_counterpick: Double,
    @SerialName("radiant_mobility")
    val radiant_mobility: Int,
    @SerialName("dire_mobility")
    val dire_mobility: Int,
    @SerialName("radiant_durability")
    val radiant_durability: Int,
    @SerialName("dire_durability")
    val dire_durability: Int,
    @SerialName("message")
    val message: String,
    @SerialName("usages_remaining")
    val usages_remaining: Int,
    @SerialName("radiant_heroes_id")
    val radiant_heroes_id: List<Int>,
    @SerialName("dire_heroes_id")
    val dire_heroes_id: List<Int>,
    @SerialName("radiant_team")
    val radiant_team: String,
    @SerialName("dire_team")
    val dire_team: String,
    @SerialName("championship")
    val championship: String
)
