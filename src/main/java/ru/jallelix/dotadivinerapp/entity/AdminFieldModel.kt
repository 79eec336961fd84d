/*
 * Serializable field description: an id, label, hint and a list of AdminOptionModel options.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has no default, so decoding fails without it.
 */
@Serializable
data class AdminFieldModel(
    @SerialName("id")
    val id: String,
    @SerialName("label")
    val label: String = "",
    @SerialName("hint")
    val hint: String = "",
    @SerialName("options")
    val options: List<AdminOptionModel> = emptyList()
)
