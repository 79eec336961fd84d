/*
 * Holds one snapshot of a live match decoded with kotlinx.serialization, mapping snake_case JSON
 * keys to properties and nesting lane and timeline models. Two computed getters derive prediction
 * display state from the favourite and lock fields on every read; favouritePercent truncates
 * rather than rounds, so 0.678 gives 67.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults must appear in the input or decoding fails; logos, championship name
 * and prediction fields fall back to empty, zero or false when absent.
 */
@Serializable
data class LiveMatchStateModel(
    @SerialName("match_id")        val matchId: Long,
    @SerialName("radiant_team")    val radiantTeam: String,
    @SerialName("dire_team")       val direTeam: String,
    @SerialName("radiant_logo_url") val radiantLogoUrl: String = "",
    @SerialName("dire_logo_url")   val direLogoUrl: String = "",
    @SerialName("radiant_heroes_id") val radiantHeroesId: List<Int>,
    @SerialName("dire_heroes_id")  val direHeroesId: List<Int>,
    @SerialName("radiant_score")   val radiantScore: Int,
    @SerialName("dire_score")      val direScore: Int,
    @SerialName("radiant_lead")    val radiantLead: Int,
    @SerialName("game_time")       val gameTime: Int,
    @SerialName("spectators")      val spectators: Int,
    @SerialName("average_mmr")     val averageMmr: Int,
    @SerialName("building_state")  val buildingState: Long,
    @SerialName("lanes")           val lanes: List<LiveLaneStateModel>,
    @SerialName("timeline")        val timeline: List<LiveTimelinePointModel>,
    @SerialName("updated_at")      val updatedAt: Long,
    @SerialName("message")         val message: String,
    @SerialName("championship_name")      val championshipName: String = "",
    @SerialName("win_probability_radiant") val winProbabilityRadiant: Double = 0.0,
    @SerialName("favourite_team")         val favouriteTeam: String = "",
    @SerialName("favourite_probability")  val favouriteProbability: Double = 0.0,
    @SerialName("prediction_confident")   val predictionConfident: Boolean = false,
    @SerialName("prediction_locked")      val predictionLocked: Boolean = false,
) {
    // A locked prediction counts even with no favourite; otherwise both a team name and a positive
    // probability are needed, so the defaults yield false.
    val hasPrediction: Boolean get() = predictionLocked || (favouriteTeam.isNotEmpty() && favouriteProbability > 0.0)
    /** Процент фаворита */
    val favouritePercent: Int get() = (favouriteProbability * 100).toInt()
}
