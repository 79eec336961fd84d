/*
 * Shows one live match in full and keeps it fresh by polling the server. A LaunchedEffect keyed on
 * matchId reads the stored auth pair, then requests the match state in a loop with a pause after
 * each call. Results land in three remembered values (state, loadError and notRegistered), and the
 * layout below is redrawn from them. The loop runs until the effect is cancelled, which happens
 * when the screen leaves composition or matchId changes.
 */
package ru.jallelix.dotadivinerapp.ui.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.back
import quavotia.composeapp.generated.resources.live_gold_lead
import quavotia.composeapp.generated.resources.you_need_to_register_first
import ru.jallelix.dotadivinerapp.data.LiveMatchApi
import ru.jallelix.dotadivinerapp.entity.LiveMatchStateModel
import ru.jallelix.dotadivinerapp.entity.LiveMatchStateRequest
import ru.jallelix.dotadivinerapp.ui.components.ContentColumnWidth
import ru.jallelix.dotadivinerapp.ui.components.MatchPredictionCard
import ru.jallelix.dotadivinerapp.ui.components.TeamDraftBlock
import ru.jallelix.dotadivinerapp.ui.components.apiErrorMessage
import ru.jallelix.dotadivinerapp.ui.components.formatGameTime
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

/** Pause between two state requests. */
private const val STATE_POLL_MS = 5_000L

/**
 * One live match, refreshed every [STATE_POLL_MS]: teams and drafts, score and game time, the
 * prediction, the building map and the gold lead chart, and the server's message.
 */
@Composable
fun LiveMatchScreen(
    matchId: Long,
    onBack: () -> Unit,
    viewModel: MainViewModel,
) {
    // remember keeps one api and one HeroService for the life of this screen instead of creating
    // new ones on each recomposition.
    val api = remember { LiveMatchApi() }
    val heroService = remember { HeroService() }
    // state stays null until the first successful response, which is what shows the spinner.
    var state by remember { mutableStateOf<LiveMatchStateModel?>(null) }
    var loadError by remember { mutableStateOf<Throwable?>(null) }
    // Set only when no auth pair is stored. Nothing here resets it, and in that case the polling
    // loop never starts.
    var notRegistered by remember { mutableStateOf(false) }

    // Keying on matchId restarts the effect for a new match and cancels the old loop. delay gives
    // cancellation a point to stop the loop between requests.
    LaunchedEffect(matchId) {
        val authPair = viewModel.authRepository.getAuthPair()
        if (authPair.isEmpty()) {
            notRegistered = true
            return@LaunchedEffect
        }
        // The request is built once from the first auth entry, so every poll reuses the same uid,
        // token and match id.
        val request = LiveMatchStateRequest(authPair[0].uid, authPair[0].token, matchId)
        // A failed refresh keeps the last state on screen and shows the error under it.
        while (true) {
            // A success replaces the state and clears any earlier error, so the error text
            // disappears after the next good response.
            api.getMatchState(request).onSuccess {
                state = it
                loadError = null
            }.onFailure {
                loadError = it
            }
            // The pause follows the request, so polls are spaced by the request time plus 5
            // seconds, and requests never overlap.
            delay(STATE_POLL_MS)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Copying the delegated state into a local value lets the branches below use it as
        // non-null.
        val current = state
        Column(
            modifier = Modifier.widthIn(max = ContentColumnWidth).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Branch order matters: the registration message wins over everything, then the
            // loading case, then the match view.
            when {
                notRegistered -> Text(
                    text = stringResource(Res.string.you_need_to_register_first),
                    textAlign = TextAlign.Center,
                )
                // With no state yet and an error, this branch draws nothing, so the error text
                // below is the only content.
                current == null -> if (loadError == null) CircularProgressIndicator()
                else -> {
                    if (current.championshipName.isNotEmpty()) {
                        Text(
                            text = current.championshipName,
                            style = MaterialTheme.typography.titleMedium,
                            textAlign = TextAlign.Center,
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TeamDraftBlock(
                            teamName = current.radiantTeam,
                            logoUrl = current.radiantLogoUrl,
                            heroesId = current.radiantHeroesId,
                            isRadiant = true,
                            heroService = heroService,
                            modifier = Modifier.weight(1f),
                        )
                        Column(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Same score and clock layout as the list card, at a larger size.
                            Text(
                                text = "${current.radiantScore} : ${current.direScore}",
                                fontWeight = FontWeight.Bold,
                                fontSize = 24.sp,
                            )
                            Text(
                                text = formatGameTime(current.gameTime),
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        TeamDraftBlock(
                            teamName = current.direTeam,
                            logoUrl = current.direLogoUrl,
                            heroesId = current.direHeroesId,
                            isRadiant = false,
                            heroService = heroService,
                            modifier = Modifier.weight(1f),
                        )
                    }
                    if (current.hasPrediction) {
                        MatchPredictionCard(current)
                    }
                    // The building map is capped at 360 dp wide, even when the content column is
                    // wider.
                    BuildingMap(current.lanes, modifier = Modifier.widthIn(max = 360.dp).fillMaxWidth())
                    Text(
                        text = stringResource(Res.string.live_gold_lead),
                        style = MaterialTheme.typography.titleSmall,
                    )
                    GoldLeadChart(current.timeline)
                    // An empty server message adds no line at all.
                    if (current.message.isNotEmpty()) {
                        Text(text = current.message, textAlign = TextAlign.Center)
                    }
                }
            }
            // This sits outside the when block, so the error shows both with and without a state.
            loadError?.let {
                Text(
                    text = apiErrorMessage(it),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                )
            }
            // The back button is always present, so the user can leave while loading, after an
            // error or when not registered.
            Button(onClick = onBack) {
                Text(stringResource(Res.string.back))
            }
        }
    }
}
