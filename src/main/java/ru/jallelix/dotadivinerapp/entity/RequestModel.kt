/*
 * Carries a uid, an API token and the hero id lists of both teams, serialized by
 * kotlinx.serialization.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token property is written under the key api_token, while every other key keeps its property
 * name.
 */
@Serializable
data class RequestModel(
    val uid: String,
    @SerialName("api_token")
    val token: String,
    val dire_heroes_id: List<Int>,
    val radiant_heroes_id: List<Int>,
)
