/*
 * Holds a serializable request body in which token is written under the JSON key api_token and uid
 * may be null.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutoRequestModel(
    val uid: String?,
    @SerialName("api_token")
    val token: String,
    val url: String
)
