/*
 * Serializable list of team rating rows, plus an update time stored under the JSON key updated_at.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamRatingResultModel(
    val teams: List<TeamRatingRowModel>,
    @SerialName("updated_at")
    val updatedAt: Long
)
