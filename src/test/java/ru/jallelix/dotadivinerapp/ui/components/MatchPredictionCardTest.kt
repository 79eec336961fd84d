/*
 * Renders two MatchPredictionCard composables in one Column, one open and one locked, from
 * LiveMatchStateModel values built by state. The open card must show the favourite's probability
 * as a whole percentage. The locked card shows a placeholder and the subscription text, and none
 * of its own probability.
 */
package ru.jallelix.dotadivinerapp.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import ru.jallelix.dotadivinerapp.entity.LiveMatchStateModel
import kotlin.test.Test

@OptIn(ExperimentalTestApi::class)
class MatchPredictionCardTest {
    /**
     * Only predictionLocked and favouriteProbability vary, so the two cards differ in nothing
     * else. winProbabilityRadiant stays 0.3 in both.
     */
    private fun state(locked: Boolean, probability: Double) = LiveMatchStateModel(
        matchId = 1, radiantTeam = "Alpha", direTeam = "Beta",
        radiantHeroesId = emptyList(), direHeroesId = emptyList(),
        radiantScore = 0, direScore = 0, radiantLead = 0, gameTime = 0, spectators = 0, averageMmr = 0,
        buildingState = 0, lanes = emptyList(), timeline = emptyList(), updatedAt = 0, message = "",
        winProbabilityRadiant = 0.3, favouriteTeam = "Beta", favouriteProbability = probability,
        predictionLocked = locked,
    )

    @Test
    fun openCardShowsTheFavouriteAndLockedCardHidesIt() = runComposeUiTest {
        setContent {
            Column {
                MatchPredictionCard(state(locked = false, probability = 0.678))
                MatchPredictionCard(state(locked = true, probability = 0.91))
            }
        }
        // Open: truncated percentage of the favourite.
        onNodeWithText("67%").assertExists()
        // Locked: placeholder and the subscription text, nothing of the outcome.
        onNodeWithText("?").assertExists()
        onNodeWithText("The prediction needs a subscription").assertExists()
        // Counting zero nodes proves the locked card's 0.91 never reaches the tree as 91%.
        onAllNodesWithText("91%").assertCountEquals(0)
    }
}
