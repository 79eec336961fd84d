/*
 * Holds one point of a live match timeline, decoded from snake_case JSON keys by
 * kotlinx.serialization.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so decoding fails when any key is absent.
 */
@Serializable
data class LiveTimelinePointModel(
    @SerialName("game_time") val gameTime: Int,
    @SerialName("radiant_score") val radiantScore: Int,
    @SerialName("dire_score") val direScore: Int,
    @SerialName("radiant_lead") val radiantLead: Int
)
