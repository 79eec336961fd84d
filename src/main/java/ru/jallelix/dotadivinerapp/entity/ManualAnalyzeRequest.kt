/*
 * Holds a user id, an API token, two lists of hero ids and optional team names, serialized by
 * kotlinx.serialization under snake_case keys.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Team names default to empty strings, so input may omit them when it is decoded.
 */
@Serializable
data class ManualAnalyzeRequest(
    @SerialName("uid") val uid: String,
    @SerialName("api_token") val apiToken: String,
    @SerialName("radiant_heroes_id") val radiantHeroesId: List<Int>,
    @SerialName("dire_heroes_id") val direHeroesId: List<Int>,
    @SerialName("radiant_team") val radiantTeam: String = "",
    @SerialName("dire_team") val direTeam: String = ""
)
