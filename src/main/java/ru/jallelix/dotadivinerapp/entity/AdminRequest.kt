/*
 * Serializable uid, token and device triple; only device may be omitted, defaulting to empty.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminRequest(
    val uid: String,
    @SerialName("api_token") val token: String,
    val device: String = ""
)
