/*
 * Lists saved history entries in reverse of the order the repository returns them, loading them
 * once into a state list while a centered spinner shows. Tapping a card rebuilds that entry's
 * teams, hero lists and analysis scores into the shared view model, and only then calls the
 * navigation callback, so the next screen can read them from the view model.
 */
package ru.jallelix.dotadivinerapp.ui.history.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.jallelix.dotadivinerapp.data.entity.HistoryItem
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModel
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.history.HistoryCard
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

@Composable
fun HistoryScreen(
    onNavigateToResult: () -> Unit,
    viewModel: MainViewModel,
) {
    val heroService = HeroService()
    // The list is remembered with the composable, so it is emptied whenever the screen leaves
    // composition and is filled again on return.
    val data = remember { mutableStateListOf<HistoryItem>() }
    var showProgressbar by remember { mutableStateOf(false) }

    // Keyed on Unit, the effect runs once per entry into composition, not on recomposition, so
    // addAll does not append the same history twice.
    LaunchedEffect(Unit) {
        showProgressbar = true
        val history = viewModel.historyRepository.getHistory()
        // Reversing puts the repository's last entry at the top of the list.
        data.addAll(history.reversed())
        showProgressbar = false
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The 80 dp bottom padding keeps space free below the last card.
        LazyColumn(modifier = Modifier.fillMaxSize().padding(bottom = 80.dp)) {
            // On click, hero ids are looked up through heroService, and ids with no match are
            // dropped by mapNotNull. The analysis scores are copied into a new model with a fixed
            // message and zero usages remaining. All setters run before onNavigateToResult.
            items(data) { item ->
                HistoryCard(item, viewModel, onClick = {
                    val radiantHeroesHistory =
                        it.radiantHeroesHistory.mapNotNull { heroId -> heroService.getHeroById(heroId) }
                    val direHeroesHistory =
                        it.direHeroesHistory.mapNotNull { heroId -> heroService.getHeroById(heroId) }
                    val quavoTiaModel = QuavoTiaModel(
                        radiant_winrate = it.analysisResult.radiant_winrate,
                        dire_winrate = it.analysisResult.dire_winrate,
                        radiant_chart = it.analysisResult.radiant_chart,
                        dire_chart = it.analysisResult.dire_chart,
                        radiant_efficiency = it.analysisResult.radiant_efficiency,
                        dire_efficiency = it.analysisResult.dire_efficiency,
                        radiant_synergy = it.analysisResult.radiant_synergy,
                        dire_synergy = it.analysisResult.dire_synergy,
                        radiant_counterpick = it.analysisResult.radiant_counterpick,
                        dire_counterpick = it.analysisResult.dire_counterpick,
                        radiant_mobility = it.analysisResult.radiant_mobility,
                        dire_mobility = it.analysisResult.dire_mobility,
                        radiant_durability = it.analysisResult.radiant_durability,
                        dire_durability = it.analysisResult.dire_durability,
                        message = "No message",
                        usages_remaining = 0
                    )

                    viewModel.setDireTeam(it.teamDire)
                    viewModel.setRadiantTeam(it.teamRadiant)
                    viewModel.setDireHeroes(direHeroesHistory.toMutableList())
                    viewModel.setRadiantHeroes(radiantHeroesHistory.toMutableList())
                    viewModel.setQuavoTiaModel(quavoTiaModel)

                    onNavigateToResult()
                })
            }
        }
        // Because it is drawn after the list inside the Box, the spinner sits on top of the list
        // and is centered.
        if (showProgressbar) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
