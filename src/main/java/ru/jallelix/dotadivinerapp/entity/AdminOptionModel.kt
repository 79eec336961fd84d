/*
 * Serializable value and label pair; a missing key decodes as an empty string.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.Serializable

@Serializable
data class AdminOptionModel(
    val value: String = "",
    val label: String = ""
)
