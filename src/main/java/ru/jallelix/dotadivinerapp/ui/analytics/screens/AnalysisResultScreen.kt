/*
 * Shows the analysis result screen, picking one of two layouts from the window size given by
 * WindowSizeProvider. Wide windows get a scrollable metrics column with the back button on the
 * left and the team display on the right. Other windows stack the team display, the metrics and
 * the back button in one scrolling list. Both layouts reuse the same list-building helpers and
 * teamDisplay, so a change to any of them shows in both. Tapping a hero removes it from the view
 * model's team list, then opens manual analysis.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.back
import ru.jallelix.dotadivinerapp.ui.analytics.analysisMetricsContent
import ru.jallelix.dotadivinerapp.ui.components.AdaptiveTeamDisplay
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import ru.jallelix.dotadivinerapp.ui.utils.WindowSize
import ru.jallelix.dotadivinerapp.ui.utils.WindowSizeProvider

/**
 * Экран результатов анализа
 */
@Composable
fun AnalysisResultScreen(
    viewModel: MainViewModel,
    onPopBackStack: () -> Unit,
    onNavigateToManualAnalysis: () -> Unit
) {
    // The layout choice is made again each time the provider reports a size, and the same
    // HeroService instance is passed to the team display in either branch.
    WindowSizeProvider { windowSize ->
        val heroService = HeroService()

        // Row weights 0.6 and 0.4 split the width into 60% metrics and 40% teams.
        if (windowSize.isWideScreen) {
            // Широкоэкранный макет: метрики слева, команды справа
            Row(modifier = Modifier.fillMaxSize()) {
                // Левая панель: метрики команд
                LazyColumn(
                    modifier = Modifier
                        .weight(0.6f)
                        .fillMaxSize()
                        .padding(16.dp)
                ) {
                    // Metrics come before the back button because both are LazyListScope items
                    // added in call order.
                    analysisMetricsContent(viewModel)
                    backButton(onPopBackStack)
                }

                // Правая панель: отображение команд
                Column(
                    modifier = Modifier
                        .weight(0.4f)
                        .padding(16.dp)
                ) {
                    // The extra top padding is passed only here; the narrow branch applies its 30
                    // dp padding on the wrapping Column instead.
                    teamDisplay(
                        windowSize = windowSize,
                        viewModel = viewModel,
                        heroService = heroService,
                        onNavigateToManualAnalysis = onNavigateToManualAnalysis,
                        modifier = Modifier.padding(top = 30.dp)
                    )
                }
            }
        } else {
            // Стандартный макет: команды, затем метрики
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // teamDisplay is a plain composable, not a list builder, so it has to be wrapped
                // in an item to sit inside the LazyColumn.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 30.dp)
                    ) {
                        teamDisplay(
                            windowSize = windowSize,
                            viewModel = viewModel,
                            heroService = heroService,
                            onNavigateToManualAnalysis = onNavigateToManualAnalysis
                        )
                    }
                }

                // Metric items follow the team item, so on narrow screens the teams scroll away
                // with the list.
                analysisMetricsContent(viewModel)

                backButton(onPopBackStack)
            }
        }
    }
}

/**
 * Adds the back button as a single list item so it scrolls with the metrics; the 90 dp bottom
 * padding leaves space below it at the end of the list.
 */
private fun LazyListScope.backButton(onPopBackStack: () -> Unit) {
    item {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 90.dp),
            contentAlignment = Alignment.Center
        ) {
            // The button only calls onPopBackStack and keeps no state of its own.
            Button(
                onClick = onPopBackStack,
                    content = {
                    Text(
                        stringResource(Res.string.back)
                    )
                }
            )
        }
    }
}

/**
 * Компонент отображения команд с возможностью удаления героев
 */
@Composable
private fun teamDisplay(
    windowSize: WindowSize,
    viewModel: MainViewModel,
    heroService: HeroService,
    onNavigateToManualAnalysis: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Team names and hero lists are read from the view model's current values on each composition.
    AdaptiveTeamDisplay(
        windowSize = windowSize,
        radiantHeroes = viewModel.radiantHeroes.value,
        direHeroes = viewModel.direHeroes.value,
        radiantTeamName = viewModel.radiantTeam.value,
        direTeamName = viewModel.direTeam.value,
        heroService = heroService,
        onRadiantHeroClick = { index ->
            if (index < viewModel.radiantHeroes.value.size) {
                // The index is checked against the current list size first, so an index at or past
                // the end does nothing and does not navigate.
                viewModel.radiantHeroes.value.removeAt(index)
                onNavigateToManualAnalysis()
            }
        },
        onDireHeroClick = { index ->
            if (index < viewModel.direHeroes.value.size) {
                // Removal happens before navigation, so manual analysis opens with the hero
                // already removed from the Dire list.
                viewModel.direHeroes.value.removeAt(index)
                onNavigateToManualAnalysis()
            }
        },
        modifier = modifier
    )
}
