package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under key "api_token"; command is the command id, args its arguments joined by spaces.
 */
@Serializable
data class AdminRunRequest(
    val uid: String,
    @SerialName("api_token") val token: String,
    val device: String = "",
    val command: String,
    val args: String = ""
)
