package ru.jallelix.dotadivinerapp.ui.entity

import kotlinx.serialization.Serializable

/**
 * Serializable so kotlinx.serialization can encode and decode it; property names are the keys.
 */
@Serializable
data class Hero(
    val id: Int,
    val name: String,
    val photo: String
)
