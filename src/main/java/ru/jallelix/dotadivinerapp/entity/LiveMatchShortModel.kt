/*
 * Holds one live match decoded by kotlinx.serialization from snake_case JSON keys; the logo,
 * championship and prediction fields have defaults, so JSON without them still decodes with empty,
 * zero or false values, which the two derived properties below read.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Short summary of a live match, with optional prediction data.
 */
@Serializable
data class LiveMatchShortModel(
    @SerialName("match_id") val matchId: Long,
    @SerialName("radiant_team") val radiantTeam: String,
    @SerialName("dire_team") val direTeam: String,
    @SerialName("radiant_logo_url") val radiantLogoUrl: String = "",
    @SerialName("dire_logo_url") val direLogoUrl: String = "",
    @SerialName("radiant_heroes_id") val radiantHeroesId: List<Int>,
    @SerialName("dire_heroes_id") val direHeroesId: List<Int>,
    @SerialName("radiant_score") val radiantScore: Int,
    @SerialName("dire_score") val direScore: Int,
    @SerialName("radiant_lead") val radiantLead: Int,
    @SerialName("game_time") val gameTime: Int,
    @SerialName("spectators") val spectators: Int,
    @SerialName("average_mmr") val averageMmr: Int,
    @SerialName("league_id") val leagueId: Long,
    @SerialName("championship_name") val championshipName: String = "",

    @SerialName("win_probability_radiant") val winProbabilityRadiant: Double = 0.0,
    /** Empty when no favourite is known. */
    @SerialName("favourite_team") val favouriteTeam: String = "",
    @SerialName("favourite_probability") val favouriteProbability: Double = 0.0,
    @SerialName("prediction_confident") val predictionConfident: Boolean = false,
    @SerialName("prediction_locked") val predictionLocked: Boolean = false,
) {
    /**
     * Because && binds tighter than ||, a locked prediction counts on its own; otherwise both a
     * non-empty favourite and a positive probability are needed, so favourite "" with probability
     * 0.8 gives false.
     */
    val hasPrediction: Boolean
        get() = predictionLocked || favouriteTeam.isNotEmpty() && favouriteProbability > 0.0

    /**
     * toInt truncates toward zero, so 0.678 becomes 67.8 and then 67; the 0.0 default gives 0.
     */
    val favouritePercent: Int get() = (favouriteProbability * 100).toInt()
}
