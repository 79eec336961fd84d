/*
 * Shows live matches from LiveMatchApi under three tabs (best, all, league) and refreshes them
 * every 24 seconds while the screen is composed. All screen state lives in remembered Compose
 * state: the list, the loading and registration flags, the last error, the tab and a reload
 * counter. A LaunchedEffect keyed on the tab and the counter runs the fetch loop and writes into
 * that state. The body reads the state and picks one of four views. Tapping a card passes its
 * matchId to onOpenMatch, and the bottom button calls onPopBackStack.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.all_matches
import quavotia.composeapp.generated.resources.best_matches
import quavotia.composeapp.generated.resources.league_matches
import quavotia.composeapp.generated.resources.live_loading
import quavotia.composeapp.generated.resources.no_live_matches_at_the_moment
import quavotia.composeapp.generated.resources.okay
import quavotia.composeapp.generated.resources.retry
import quavotia.composeapp.generated.resources.welcome_to_auto_analysis
import quavotia.composeapp.generated.resources.you_need_to_register_first
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.LiveMatchApi
import ru.jallelix.dotadivinerapp.entity.LiveMatchShortModel
import ru.jallelix.dotadivinerapp.entity.LiveMatchesRequest
import ru.jallelix.dotadivinerapp.getPlatform
import ru.jallelix.dotadivinerapp.ui.components.ContentColumnWidth
import ru.jallelix.dotadivinerapp.ui.components.LiveMatchCard
import ru.jallelix.dotadivinerapp.ui.components.apiErrorMessage
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.navigation.AutoAnalysis
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

/**
 * These values double as TabRow indices, because selectedTabIndex is passed selectedTab directly,
 * so they must stay 0, 1, 2 in the same order as the Tab calls below.
 */
private const val TAB_TOP = 0
private const val TAB_ALL = 1
private const val TAB_LEAGUE = 2

@Composable
fun AutoAnalysisScreen(
    analysis: AutoAnalysis,
    onOpenMatch: (Long) -> Unit,
    onPopBackStack: () -> Unit,
    viewModel: MainViewModel,
) {
    // Remembered so that recomposition reuses one API client and one HeroService instead of
    // creating new ones on every redraw.
    val api = remember { LiveMatchApi() }
    val heroService = remember { HeroService() }
    var matches by remember { mutableStateOf<List<LiveMatchShortModel>>(emptyList()) }
    var isLoading by remember { mutableStateOf(true) }
    var notRegistered by remember { mutableStateOf(false) }
    // Cleared on each success and set on each failure, so it reflects only the most recent fetch
    // attempt.
    var loadError by remember { mutableStateOf<Throwable?>(null) }
    var selectedTab by remember { mutableStateOf(TAB_TOP) }
    // Serves only as a LaunchedEffect key. Incrementing it from the Retry button restarts the
    // fetch even when the tab has not changed.
    var reloadTrigger by remember { mutableStateOf(0) }

    // When either key changes, Compose cancels the running coroutine, including its endless loop,
    // and starts a fresh one. Switching tabs therefore stops polling for the old tab.
    LaunchedEffect(reloadTrigger, selectedTab) {
        // Resetting here keeps the previous tab's list from showing under the new tab, and brings
        // the spinner back until the first response arrives.
        isLoading = true
        matches = emptyList()
        val authPair = viewModel.authRepository.getAuthPair()
        // With no stored auth pair, nothing is requested and no polling starts. isLoading must be
        // cleared as well, because the loading branch is checked before the notRegistered branch.
        if (authPair.isEmpty()) {
            notRegistered = true
            isLoading = false
            return@LaunchedEffect
        }
        // Built once per effect run and reused by every poll. The token comes from the first auth
        // pair, and the last argument is true only on the best-matches tab.
        val request = LiveMatchesRequest(
            DeviceIdProvider.deviceId,
            authPair[0].token,
            getPlatform().name,
            selectedTab == TAB_TOP,
        )
        // Refresh the match list every 24 seconds
        while (true) {
            // Both TAB_TOP and TAB_ALL hit getLiveMatches and differ only in the boolean inside
            // the request. TAB_LEAGUE uses the league endpoint.
            val result = when (selectedTab) {
                TAB_LEAGUE -> api.getLeagueMatches(request)
                else -> api.getLiveMatches(request)
            }
            // On failure the list is left as it was, so a failed refresh during polling keeps the
            // last good matches on screen. The error text appears only while the list is empty.
            result.onSuccess {
                matches = it.matches
                loadError = null
            }.onFailure {
                loadError = it
            }
            // Cleared after the first attempt whether it succeeded or failed, so the spinner shows
            // only until the first response.
            isLoading = false
            // delay is a suspension point. Leaving the screen or changing a key cancels the loop
            // here.
            delay(24_000L)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(Res.string.welcome_to_auto_analysis),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 16.dp,
                    bottom = 12.dp,
                ),
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
        )

        TabRow(selectedTabIndex = selectedTab) {
            Tab(
                selected = selectedTab == TAB_TOP,
                onClick = { selectedTab = TAB_TOP },
                text = { Text(text = stringResource(Res.string.best_matches)) },
            )
            Tab(
                selected = selectedTab == TAB_ALL,
                onClick = { selectedTab = TAB_ALL },
                text = { Text(text = stringResource(Res.string.all_matches)) },
            )
            Tab(
                selected = selectedTab == TAB_LEAGUE,
                onClick = { selectedTab = TAB_LEAGUE },
                text = { Text(text = stringResource(Res.string.league_matches)) },
            )
        }

        when {
            // Branch order decides precedence: loading, then not registered, then empty, then the
            // list. For example, an empty result with no error shows the "no live matches" text,
            // not the spinner.
            isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator()
                        Text(
                            text = stringResource(Res.string.live_loading),
                            modifier = Modifier.padding(top = 12.dp),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            notRegistered -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(Res.string.you_need_to_register_first),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // Reached when a fetch succeeded with no matches, or when the first fetch failed. In
            // the second case apiErrorMessage replaces the default text.
            matches.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = loadError?.let { apiErrorMessage(it) }
                                ?: stringResource(Res.string.no_live_matches_at_the_moment),
                            modifier = Modifier.padding(horizontal = 32.dp),
                            textAlign = TextAlign.Center,
                        )
                        // Restarts the effect: the list is cleared, the spinner returns, and a new
                        // fetch begins a fresh 24-second cycle.
                        TextButton(onClick = { reloadTrigger++ }) {
                            Text(stringResource(Res.string.retry))
                        }
                    }
                }
            }
            else -> {
                // weight(1f) makes the list take the space between the tabs and the bottom button,
                // so the button stays visible however many matches there are.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each card's click passes its own match's matchId to onOpenMatch.
                    items(matches) { match ->
                        AutoAnalysisMatchCard(
                            item = match,
                            heroService = heroService,
                            onClick = { onOpenMatch(match.matchId) },
                        )
                    }
                }
            }
        }

        // Placed outside the when, so it is shown in every state, including loading.
        TextButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = onPopBackStack,
        ) {
            Text(stringResource(Res.string.okay))
        }
    }
}

/**
 * The same card as Home's match row, capped at the content column width.
 */
@Composable
private fun AutoAnalysisMatchCard(
    item: LiveMatchShortModel,
    heroService: HeroService,
    onClick: () -> Unit,
) {
    // The width cap combined with the LazyColumn's centered alignment keeps cards centered and
    // narrow on wide screens.
    LiveMatchCard(
        match = item,
        heroService = heroService,
        onClick = onClick,
        modifier = Modifier.widthIn(max = ContentColumnWidth),
    )
}
