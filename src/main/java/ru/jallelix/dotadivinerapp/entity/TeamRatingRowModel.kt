/*
 * Holds one team rating table row decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to these properties.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only logoUrl has a default, so a row missing logo_url still decodes, but any other missing key
 * fails decoding.
 */
@Serializable
data class TeamRatingRowModel(
    val place: Int,
    @SerialName("team_name") val teamName: String,
    @SerialName("logo_url") val logoUrl: String = "",
    val rating: Int,
    val wins: Int,
    val losses: Int,
    val winrate: Double,
    @SerialName("last_match_at") val lastMatchAt: Long,
)
