/*
 * Serializable data pairing a list of LiveMatchShortModel entries with a Long, read from and
 * written to the JSON keys matches and updated_at.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveMatchesListModel(
    @SerialName("matches")
    val matches: List<LiveMatchShortModel>,
    @SerialName("updated_at")
    val updatedAt: Long,
)
