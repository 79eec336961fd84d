/*
 * Request body for fetching live matches, with fields mapped to snake_case JSON keys through
 * kotlinx.serialization.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers may leave out onlyNotable, which then defaults to true.
 */
@Serializable
data class LiveMatchesRequest(
    @SerialName("uid")
    val uid: String,
    @SerialName("api_token")
    val apiToken: String,
    @SerialName("device")
    val device: String,
    @SerialName("only_notable")
    val onlyNotable: Boolean = true
)
