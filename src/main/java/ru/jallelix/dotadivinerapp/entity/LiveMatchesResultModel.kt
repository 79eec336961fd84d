/*
 * Response body whose "matches" JSON array decodes into a list of single-match models.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveMatchesResultModel(
    @SerialName("matches")
    val matches: List<SingleMatchResultModel>
)
