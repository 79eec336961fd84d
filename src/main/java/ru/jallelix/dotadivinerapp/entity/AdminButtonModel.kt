/*
 * Serializable pair of text and data strings; either key may be missing when decoding, and then
 * its default is used.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminButtonModel(
    @SerialName("text")
    val text: String = "",
    @SerialName("data")
    val data: String = ""
)
