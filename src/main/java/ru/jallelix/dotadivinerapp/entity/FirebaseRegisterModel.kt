/*
 * Pairs a uid with a Firebase token for serialization, with the token written under the JSON key
 * firebase_token.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirebaseRegisterModel(
    val uid: String,
    @SerialName("firebase_token")
    val firebaseToken: String
)
