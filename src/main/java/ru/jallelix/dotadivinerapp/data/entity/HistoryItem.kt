/*
 * Holds one history entry as a kotlinx.serialization record: two integer lists, a Long timestamp,
 * two team name strings and a QuavoTiaModelHistory result.
 */
package ru.jallelix.dotadivinerapp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModelHistory

@Serializable
data class HistoryItem(
    @SerialName("id")
    val id: Int,
    @SerialName("radiantHeroesHistory")
    val radiantHeroesHistory: List<Int>,
    @SerialName("direHeroesHistory")
    val direHeroesHistory: List<Int>,
    @SerialName("timestamp")
    val timestamp: Long,
    @SerialName("analysisResult")
    val analysisResult: QuavoTiaModelHistory,
    @SerialName("teamDire")
    val teamDire: String,
    @SerialName("teamRadiant")
    val teamRadiant: String
)
