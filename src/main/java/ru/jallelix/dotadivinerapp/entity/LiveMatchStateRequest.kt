/*
 * Serializable data holding a uid, an API token and a Long match id, written under the snake_case
 * JSON keys uid, api_token and match_id.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveMatchStateRequest(
    @SerialName("uid")
    val uid: String,
    @SerialName("api_token")
    val apiToken: String,
    @SerialName("match_id")
    val matchId: Long,
)
