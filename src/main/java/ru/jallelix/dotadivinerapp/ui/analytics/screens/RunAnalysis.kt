/*
 * Sends the two picked lineups to the analysis API and writes the outcome into shared Compose
 * state. With no auth pair it only sets errorMessageSwitcher to 2; otherwise it builds a request
 * from the device id, the token and the first five hero ids of each team. A failed call, or a
 * response whose winrates, synergies, counterpicks, mobilities and durabilities are all zero, sets
 * errorMessageSwitcher to 1 and copies the response's message into errorMessageArgument. A usable
 * response is stored in the view model, saved to history and applied to a demo account's remaining
 * usages, and only after that is onNavigateToResult called.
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
 * Once authPair is set, each list must hold at least five heroes, because indexes 0 to 4 are read
 * directly and a shorter list throws IndexOutOfBoundsException; heroes past the fifth are ignored.
 */
suspend fun runAnalysis(
    direHeroList: SnapshotStateList<Hero>,
    radiantHeroList: SnapshotStateList<Hero>,
    api: QuavoTiaAPI,
    authPair: MutableState<AuthPair?>,
    viewModel: MainViewModel,
    direTeam: String,
    radiantTeam: String,
    onNavigateToResult: () -> Unit,
    errorMessageSwitcher: MutableState<Int>,
    errorMessageArgument: MutableState<String>,
    analysisResult: MutableState<String?>
) {
    if (authPair.value == null) {
        errorMessageSwitcher.value = 2
    } else {
        val didr: String = DeviceIdProvider.getDeviceId()
        // The request is kept in data because its hero id lists are reused below for the history
        // entry.
        val data = RequestModel(
            didr,
            authPair.value!!.token,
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
        // fold takes the Result from getAnalysis, so a failed call arrives in onFailure instead of
        // being thrown here.
        api.getAnalysis(data).fold(
            onSuccess =
            {
                // Проверка на ошибку получения данных по API - все 0
                if ((it.dire_winrate == 0.0) && (it.radiant_winrate == 0.0) && (it.dire_synergy == 0.0)
                    && (it.radiant_synergy == 0.0) && (it.radiant_counterpick == 0.0) && (it.dire_counterpick == 0.0)
                    && (it.radiant_mobility == 0) && (it.dire_mobility == 0) && (it.radiant_durability == 0) && (it.dire_durability == 0)
                ) {
                    // An all-zero response counts as an error even though the call succeeded:
                    // every metric at 0.0 or 0 takes this branch, while a single nonzero synergy
                    // sends the response down the success path.
                    errorMessageSwitcher.value = 1
                    errorMessageArgument.value = it.message.toString()
                } else {
                    analysisResult.value = "Ответ: $it"

                    // The view model copy keeps message and usages_remaining; the history copy
                    // built below drops those two fields and keeps only the fourteen metric
                    // fields.
                    viewModel.setQuavoTiaModel(QuavoTiaModel(
                        it.radiant_winrate,
                        it.dire_winrate,
                        it.radiant_chart,
                        it.dire_chart,
                        it.radiant_efficiency,
                        it.dire_efficiency,
                        it.radiant_synergy,
                        it.dire_synergy,
                        it.radiant_counterpick,
                        it.dire_counterpick,
                        it.radiant_mobility,
                        it.dire_mobility,
                        it.radiant_durability,
                        it.dire_durability,
                        it.message,
                        it.usages_remaining
                    ))


                    // Сохраняем результат анализа в историю
                    val quavoTiaModel = QuavoTiaModelHistory(
                        it.radiant_winrate,
                        it.dire_winrate,
                        it.radiant_chart,
                        it.dire_chart,
                        it.radiant_efficiency,
                        it.dire_efficiency,
                        it.radiant_synergy,
                        it.dire_synergy,
                        it.radiant_counterpick,
                        it.dire_counterpick,
                        it.radiant_mobility,
                        it.dire_mobility,
                        it.radiant_durability,
                        it.dire_durability
                    )
                    // Each history entry stores the request's radiant and dire id lists, the
                    // current time in milliseconds from getTimeMillis, the metrics and both team
                    // names.
                    viewModel.historyRepository.addHistoryItem(
                        HistoryItem(
                            0,
                            data.radiant_heroes_id,
                            data.dire_heroes_id,
                            getTimeMillis(),
                            quavoTiaModel,
                            direTeam,
                            radiantTeam
                            )
                    )

                    //Обновляем количество оставшихся использований для демо-аккаунта
                    if (authPair.value != null) {
                        if (authPair.value!!.isDemo) {
                            // Only demo accounts track usages: the count from the response
                            // overwrites the field on the current auth pair object, which is then
                            // written back through updateAuthPair.
                            authPair.value!!.usages_remaining = it.usages_remaining
                            viewModel.authRepository.updateAuthPair(authPair.value!!)
                        }
                    }


                    // navigate to result screen
                    onNavigateToResult()
                }
            },
            onFailure =
            {
                errorMessageSwitcher.value = 1
                errorMessageArgument.value = it.message.toString()
            }
            )
    }
}
