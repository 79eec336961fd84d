/*
 * Carries uid, token and device through kotlinx.serialization; the token property is read and
 * written under the JSON key api_token.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterModel(
    @SerialName("uid")
    val uid: String,
    @SerialName("api_token")
    val token: String,
    @SerialName("device")
    val device: String
)
