package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.Serializable

/**
 * A single match: both teams and the ids of their heroes.
 */
@Serializable
data class SingleMatchResultModel(
    val match_id: Long,
    val radiant_team: String,
    val dire_team: String,
    val radiant_heroes_id: List<Int>,
    val dire_heroes_id: List<Int>
)
