/*
 * Turns one analysis result into view model state and a saved history record. applyAnalysisResult
 * copies the result's metrics into a QuavoTiaModel, then sets teams and hero lists, then appends a
 * timestamped history entry. The two zero checks let callers tell whether a model holds any
 * computed metrics.
 */
package ru.jallelix.dotadivinerapp.ui.analytics

import io.ktor.util.date.getTimeMillis
import ru.jallelix.dotadivinerapp.data.entity.HistoryItem
import ru.jallelix.dotadivinerapp.entity.QuavoTiaAutoModel
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModel
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModelHistory
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

/**
 * True only when all ten listed metrics equal zero. For example, zero winrates with
 * radiant_mobility of 1 give false. Charts, efficiency, message and teams are not checked.
 */
fun QuavoTiaAutoModel.isEmptyAnalysis(): Boolean {
    return dire_winrate == 0.0 &&
            radiant_winrate == 0.0 &&
            dire_synergy == 0.0 &&
            radiant_synergy == 0.0 &&
            radiant_counterpick == 0.0 &&
            dire_counterpick == 0.0 &&
            radiant_mobility == 0 &&
            dire_mobility  == 0 &&
            radiant_durability == 0 &&
            dire_durability == 0
}

/**
 * Same zero check as for QuavoTiaAutoModel, applied to the model stored on the view model.
 */
fun QuavoTiaModel.isEmptyAnalysis(): Boolean {
    return dire_winrate == 0.0 &&
            radiant_winrate == 0.0 &&
            dire_synergy == 0.0 &&
            radiant_synergy == 0.0 &&
            radiant_counterpick == 0.0 &&
            dire_counterpick == 0.0 &&
            radiant_mobility == 0 &&
            dire_mobility  == 0 &&
            radiant_durability == 0 &&
            dire_durability == 0
}

/**
 * Called as a suspend function. It updates the view model first and stores the history entry last,
 * so the screen state is set even if adding the history item fails.
 */
internal suspend fun applyAnalysisResult(viewModel: MainViewModel, resultData: QuavoTiaAutoModel) {
    // A new HeroService is created on each call to resolve hero ids.
    val heroService = HeroService()
    // Arguments are positional, so their order must match the QuavoTiaModel constructor, with
    // radiant before dire for each metric.
    viewModel.setQuavoTiaModel(QuavoTiaModel(
        resultData.radiant_winrate, resultData.dire_winrate, resultData.radiant_chart, resultData.dire_chart,
        resultData.radiant_efficiency, resultData.dire_efficiency, resultData.radiant_synergy, resultData.dire_synergy,
        resultData.radiant_counterpick, resultData.dire_counterpick, resultData.radiant_mobility, resultData.dire_mobility,
        resultData.radiant_durability, resultData.dire_durability, resultData.message, resultData.usages_remaining
    ))
    viewModel.setDireTeam(resultData.dire_team)
    viewModel.setRadiantTeam(resultData.radiant_team)
    // mapNotNull drops any id that getHeroById cannot resolve, so ids [1, 2, 999] with 999 unknown
    // give two heroes.
    viewModel.setDireHeroes(resultData.dire_heroes_id.mapNotNull { heroService.getHeroById(it) }.toMutableList())
    viewModel.setRadiantHeroes(resultData.radiant_heroes_id.mapNotNull { heroService.getHeroById(it) }.toMutableList())
    // History keeps the raw id lists, including unresolved ones. The metrics copy leaves out
    // message and usages_remaining. Teams are passed dire first, unlike the radiant-first hero
    // ids.
    viewModel.historyRepository.addHistoryItem(
        HistoryItem(
            0,
            resultData.radiant_heroes_id,
            resultData.dire_heroes_id,
            getTimeMillis(),
            QuavoTiaModelHistory(
                resultData.radiant_winrate, resultData.dire_winrate, resultData.radiant_chart, resultData.dire_chart,
                resultData.radiant_efficiency, resultData.dire_efficiency, resultData.radiant_synergy, resultData.dire_synergy,
                resultData.radiant_counterpick, resultData.dire_counterpick, resultData.radiant_mobility, resultData.dire_mobility,
                resultData.radiant_durability, resultData.dire_durability,
            ),
            resultData.dire_team,
            resultData.radiant_team
        )
    )
}
