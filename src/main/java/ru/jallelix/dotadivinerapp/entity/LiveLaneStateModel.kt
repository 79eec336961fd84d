/*
 * Holds one lane's state for kotlinx.serialization, mapping snake_case JSON keys to camelCase
 * properties; no field has a default, so any missing key fails decoding.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveLaneStateModel(
    @SerialName("lane")
    val lane: String,
    @SerialName("destroyed_towers")
    val destroyedTowers: Int,
    @SerialName("barracks_melee_standing")
    val barracksMeleeStanding: Boolean,
    @SerialName("barracks_ranged_standing")
    val barracksRangedStanding: Boolean
)
