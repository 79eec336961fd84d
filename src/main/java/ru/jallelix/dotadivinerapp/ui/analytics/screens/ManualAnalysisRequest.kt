/*
 * Sends the hero ids picked on screen for analysis and passes the answer on. ManualAnalysisRequest
 * and runManualAnalysis do the same work: one checks the Result by hand, the other uses onSuccess
 * and onFailure. Each builds a RequestModel from the device id, the stored token and the first
 * five ids of each list, then calls api.getAnalysis. An all-zero answer is reported as an error.
 * Any other answer is stored in the view model and added to history, then a demo account's
 * remaining usages are updated and onNavigateToResult runs.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import io.ktor.util.date.getTimeMillis

import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.QuavoTiaAPI
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.data.entity.HistoryItem
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModel
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModelHistory
import ru.jallelix.dotadivinerapp.entity.RequestModel
import ru.jallelix.dotadivinerapp.ui.entity.Hero
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

/**
 * Precondition: both lists hold at least five heroes, since indexes 0 to 4 are read directly and a
 * shorter list throws IndexOutOfBoundsException. Errors go only into the passed states: switcher 2
 * means no auth pair, and switcher 1 comes with text in errorMessageArgument.
 */
suspend fun ManualAnalysisRequest(
    direHeroList: SnapshotStateList<Hero>,
    radiantHeroList: SnapshotStateList<Hero>,
    api: QuavoTiaAPI,
    authPairState: MutableState<AuthPair?>,
    viewModel: MainViewModel,
    direTeam: String,
    radiantTeam: String,
    onNavigateToResult: () -> Unit,
    errorMessageSwitcher: MutableState<Int>,
    errorMessageArgument: MutableState<String>,
    analysisResult: MutableState<String>
) {
    // These are declared without values and assigned once inside the auth branch, which the
    // compiler accepts because they are read nowhere else.
    val radiantList: List<Int>
    val direList: List<Int>
    val result: Result<QuavoTiaModel>
    if (authPairState.value != null) {
        val authPair = authPairState.value!!
        var deviceId: String = DeviceIdProvider.deviceId
        var authToken: String = authPair.token
        // The order of ids follows list positions 0 to 4. Any heroes past the fifth are ignored.
        direList = listOf(direHeroList[0].id, direHeroList[1].id, direHeroList[2].id, direHeroList[3].id, direHeroList[4].id)
        radiantList = listOf(radiantHeroList[0].id, radiantHeroList[1].id, radiantHeroList[2].id, radiantHeroList[3].id, radiantHeroList[4].id)
        val requestModel = RequestModel(deviceId, authToken, direList, radiantList)
        result = api.getAnalysis(requestModel)
        if (result.isSuccess) {
            // This shadows the outer Result, so the model fields below come from the unwrapped
            // answer, while the exception check after this block still sees the Result.
            val result = result.getOrThrow()
            // An all-zero response means the server rejected the request; its message explains why
            if (result.dire_winrate == 0.0 && result.radiant_winrate == 0.0 && result.dire_synergy == 0.0 && result.radiant_synergy == 0.0 && result.radiant_counterpick == 0.0 && result.dire_counterpick == 0.0 && result.radiant_mobility == 0 && result.dire_mobility == 0 && result.radiant_durability == 0 && result.dire_durability == 0
            ) {
                // Example: zero winrates and synergies but dire_mobility 3 does not count as all
                // zero, so that answer is treated as a real result.
                errorMessageSwitcher.value = 1
                errorMessageArgument.value = result.message.toString()
            } else {
                // The text comes from the model's own toString.
                analysisResult.value = "Ответ: $result"
                viewModel.setQuavoTiaModel(QuavoTiaModel(
                    result.radiant_winrate,
                    result.dire_winrate,
                    result.radiant_chart,
                    result.dire_chart,
                    result.radiant_efficiency,
                    result.dire_efficiency,
                    result.radiant_synergy,
                    result.dire_synergy,
                    result.radiant_counterpick,
                    result.dire_counterpick,
                    result.radiant_mobility,
                    result.dire_mobility,
                    result.radiant_durability,
                    result.dire_durability,
                    result.message,
                    result.usages_remaining
                ))
                // The first field is 0, and radiant ids come before dire ids here, the reverse of
                // the order in RequestModel.
                viewModel.historyRepository.addHistoryItem(
                    HistoryItem(
                        0,
                        requestModel.radiant_heroes_id,
                        requestModel.dire_heroes_id,
                        getTimeMillis(),
                        QuavoTiaModelHistory(
                            result.radiant_winrate,
                            result.dire_winrate,
                            result.radiant_chart,
                            result.dire_chart,
                            result.radiant_efficiency,
                            result.dire_efficiency,
                            result.radiant_synergy,
                            result.dire_synergy,
                            result.radiant_counterpick,
                            result.dire_counterpick,
                            result.radiant_mobility,
                            result.dire_mobility,
                            result.radiant_durability,
                            result.dire_durability
                        ),
                        direTeam,
                        radiantTeam
                    )
                )
                // The state is read again rather than reusing authPair, so the current value after
                // the network call decides this. Only demo accounts have their usage count
                // changed.
                if (authPairState.value != null && authPairState.value!!.isDemo) {
                    // The field is written on the object already held by the state, without
                    // assigning a new state value, and that same object is then saved through
                    // authRepository.
                    authPairState.value!!.usages_remaining = result.usages_remaining
                    viewModel.authRepository.updateAuthPair(authPairState.value!!)
                }

                // Navigation happens only after the model, history and usage count are updated, so
                // the result screen can rely on them.
                onNavigateToResult()
            }
        }
        // On success exceptionOrNull is null, so this branch runs only for a failed call.
        val exception = result.exceptionOrNull()
        if (exception != null) {
            errorMessageSwitcher.value = 1
            errorMessageArgument.value = exception.message.toString()
        }
    } else {
        // Setting 2 with no argument is the only signal for a missing auth pair, and no request is
        // sent.
        errorMessageSwitcher.value = 2
    }
}

/** Sends the manually picked heroes for analysis, stores the result in history and opens the result screen. */
suspend fun runManualAnalysis(
    direHeroList: SnapshotStateList<Hero>,
    radiantHeroList: SnapshotStateList<Hero>,
    api: QuavoTiaAPI,
    authPairDelegate: MutableState<AuthPair?>,
    viewModel: MainViewModel,
    direTeam: String,
    radiantTeam: String,
    onNavigateToResult: () -> Unit,
    errorMessageSwitcherDelegate: MutableState<Int>,
    errorMessageArgumentDelegate: MutableState<String>,
    analysisResultDelegate: MutableState<String>
) {
    // With no auth pair this sets switcher 2 and returns before any list is indexed or the API is
    // called.
    val authPair = authPairDelegate.value ?: run {
        errorMessageSwitcherDelegate.value = 2
        return
    }
    // Builds the same request as ManualAnalysisRequest, but takes the device id from getDeviceId()
    // instead of the deviceId property.
    val requestModel = RequestModel(
        DeviceIdProvider.getDeviceId(),
        authPair.token,
        listOf(
            direHeroList[0].id,
            direHeroList[1].id,
            direHeroList[2].id,
            direHeroList[3].id,
            direHeroList[4].id
        ),
        listOf(
            radiantHeroList[0].id,
            radiantHeroList[1].id,
            radiantHeroList[2].id,
            radiantHeroList[3].id,
            radiantHeroList[4].id
        )
    )
    // The success block handles only a returned model. Errors thrown by the call end up in the
    // onFailure block chained below.
    api.getAnalysis(requestModel).onSuccess { dotaDiveryModelAPI ->
        // An all-zero answer means the server refused the analysis and explains why in the message
        if (dotaDiveryModelAPI.dire_winrate == 0.0 &&
            dotaDiveryModelAPI.radiant_winrate == 0.0 &&
            dotaDiveryModelAPI.dire_synergy == 0.0 &&
            dotaDiveryModelAPI.radiant_synergy == 0.0 &&
            dotaDiveryModelAPI.radiant_counterpick == 0.0 &&
            dotaDiveryModelAPI.dire_counterpick == 0.0 &&
            dotaDiveryModelAPI.radiant_mobility == 0 &&
            dotaDiveryModelAPI.dire_mobility == 0 &&
            dotaDiveryModelAPI.radiant_durability == 0 &&
            dotaDiveryModelAPI.dire_durability == 0
        ) {
            errorMessageSwitcherDelegate.value = 1
            errorMessageArgumentDelegate.value = dotaDiveryModelAPI.message.toString()
            // This returns from the lambda only, so nothing is stored, recorded or navigated for a
            // refused answer.
            return@onSuccess
        }
        analysisResultDelegate.value = "Ответ: $dotaDiveryModelAPI"
        viewModel.setQuavoTiaModel(
            QuavoTiaModel(
                dotaDiveryModelAPI.radiant_winrate,
                dotaDiveryModelAPI.dire_winrate,
                dotaDiveryModelAPI.radiant_chart,
                dotaDiveryModelAPI.dire_chart,
                dotaDiveryModelAPI.radiant_efficiency,
                dotaDiveryModelAPI.dire_efficiency,
                dotaDiveryModelAPI.radiant_synergy,
                dotaDiveryModelAPI.dire_synergy,
                dotaDiveryModelAPI.radiant_counterpick,
                dotaDiveryModelAPI.dire_counterpick,
                dotaDiveryModelAPI.radiant_mobility,
                dotaDiveryModelAPI.dire_mobility,
                dotaDiveryModelAPI.radiant_durability,
                dotaDiveryModelAPI.dire_durability,
                dotaDiveryModelAPI.message,
                dotaDiveryModelAPI.usages_remaining
            )
        )
        // The history copy keeps only the fourteen analysis fields and leaves out message and
        // usages_remaining.
        val dotaDiveryModel = QuavoTiaModelHistory(
            dotaDiveryModelAPI.radiant_winrate,
            dotaDiveryModelAPI.dire_winrate,
            dotaDiveryModelAPI.radiant_chart,
            dotaDiveryModelAPI.dire_chart,
            dotaDiveryModelAPI.radiant_efficiency,
            dotaDiveryModelAPI.dire_efficiency,
            dotaDiveryModelAPI.radiant_synergy,
            dotaDiveryModelAPI.dire_synergy,
            dotaDiveryModelAPI.radiant_counterpick,
            dotaDiveryModelAPI.dire_counterpick,
            dotaDiveryModelAPI.radiant_mobility,
            dotaDiveryModelAPI.dire_mobility,
            dotaDiveryModelAPI.radiant_durability,
            dotaDiveryModelAPI.dire_durability
        )
        viewModel.historyRepository.addHistoryItem(
            HistoryItem(
                0,
                requestModel.radiant_heroes_id,
                requestModel.dire_heroes_id,
                getTimeMillis(),
                dotaDiveryModel,
                direTeam,
                radiantTeam
            )
        )
        // The auth state is read again here, after the request, rather than using the authPair
        // captured at the start.
        val authPairSave = authPairDelegate.value
        if (authPairSave != null && authPairSave.isDemo) {
            authPairSave.usages_remaining = dotaDiveryModelAPI.usages_remaining
            viewModel.authRepository.updateAuthPair(authPairSave)
        }
        // This runs last inside onSuccess, after every write above has been made.
        onNavigateToResult()
    }.onFailure { e ->
        errorMessageSwitcherDelegate.value = 1
        // Uses switcher 1 as for a refused answer, with the exception message as the text. A null
        // message becomes the text "null".
        errorMessageArgumentDelegate.value = e.message.toString()
    }
}
