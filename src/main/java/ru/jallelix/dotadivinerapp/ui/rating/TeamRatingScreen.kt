/*
 * Shows the team rating table. The screen reads the stored auth pair and asks the API for the
 * rating once. It keeps the answer, the error and two flags in remembered state, which the layout
 * below reads. Loading, missing registration, failure and the loaded list each fill the weighted
 * middle area between a fixed title and a back button. Each team is a card, and both of its
 * timestamps go through formatEpochSeconds, which turns epoch seconds into local date and time
 * text.
 */
package ru.jallelix.dotadivinerapp.ui.rating

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.back
import quavotia.composeapp.generated.resources.team_rating_last_match
import quavotia.composeapp.generated.resources.team_rating_title
import quavotia.composeapp.generated.resources.team_rating_updated
import quavotia.composeapp.generated.resources.team_rating_winrate
import quavotia.composeapp.generated.resources.team_rating_wins_losses
import quavotia.composeapp.generated.resources.you_need_to_register_first
import org.jetbrains.compose.resources.stringResource
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.LiveMatchApi
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.entity.TeamRatingResultModel
import ru.jallelix.dotadivinerapp.entity.TeamRatingRowModel
import ru.jallelix.dotadivinerapp.getPlatform
import ru.jallelix.dotadivinerapp.ui.components.TeamLogo
import ru.jallelix.dotadivinerapp.ui.components.apiErrorMessage
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

@Composable
fun TeamRatingScreen(
    onBack: () -> Unit,
    viewModel: MainViewModel,
) {
    // The client is remembered, so recompositions reuse one instance instead of building a new
    // LiveMatchApi each time.
    val api = remember { LiveMatchApi() }
    var rating by remember { mutableStateOf<TeamRatingResultModel?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    var notRegistered by remember { mutableStateOf(false) }
    // rating and loadError are filled by the one request. isLoading starts true, so the spinner
    // shows on the first frame, before the effect has run.
    var loadError by remember { mutableStateOf<Throwable?>(null) }

    // The Unit key loads the rating once when the screen enters composition.
    LaunchedEffect(Unit) {
        val authPair = viewModel.authRepository.getAuthPair()
        // Without a stored pair no request is sent.
        if (authPair.isEmpty()) {
            // Both flags are set so that the when below, which checks isLoading first, falls
            // through to the register message.
            notRegistered = true
            isLoading = false
            return@LaunchedEffect
        }
        // Only the first stored pair's token is sent, together with this device's id and the
        // platform name. The Result fills either rating or loadError, never both.
        api.getTeamRating(RegisterModel(DeviceIdProvider.getDeviceId(), authPair[0].token, getPlatform().name))
            .onSuccess { rating = it }
            .onFailure { loadError = it }
        // Cleared after either outcome, so a failure hides the spinner and shows the error branch
        // instead.
        isLoading = false
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(Res.string.team_rating_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 4.dp),
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
        )

        // Copied into locals so the smart casts below hold: once the error branch has ruled out a
        // null, loaded is known to be non-null in else.
        val loaded = rating
        val error = loadError
        // Branch order matters: the spinner hides the other states.
        when {
            isLoading -> Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            notRegistered -> Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                Text(text = stringResource(Res.string.you_need_to_register_first), textAlign = TextAlign.Center)
            }
            // Covers a failure and also a finished load with no rating. With no error, orEmpty
            // turns the null into an empty string, so the box shows no text.
            error != null || loaded == null -> Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                Text(
                    text = error?.let { apiErrorMessage(it) }.orEmpty(),
                    modifier = Modifier.padding(horizontal = 32.dp),
                    textAlign = TextAlign.Center,
                )
            }
            else -> {
                Text(
                    text = stringResource(Res.string.team_rating_updated, formatEpochSeconds(loaded.updatedAt)),
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                )
                // weight(1f) gives the list the room left between the updated line and the back
                // button, so it scrolls inside that room instead of pushing the button off screen.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                ) {
                    items(loaded.teams) { row ->
                        TeamRatingRow(row)
                    }
                }
            }
        }

        // Sits outside the when, so back is reachable in every state, the spinner included.
        TextButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = onBack,
        ) {
            Text(stringResource(Res.string.back))
        }
    }
}

/** One team: place, logo, name, wins/losses, win rate and last match on the left, rating on the right. */
@Composable
private fun TeamRatingRow(row: TeamRatingRowModel) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(5.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 32dp width keeps names lined up whatever the place's digit count, for
            // example 1 and 12.
            Text(text = row.place.toString(), modifier = Modifier.width(32.dp), fontWeight = FontWeight.Bold)
            TeamLogo(url = row.logoUrl, teamName = row.teamName, size = 36.dp)
            // weight(1f) gives this column all the width left after place, logo and rating, so the
            // rating stays at the right edge.
            Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                Text(text = row.teamName, fontWeight = FontWeight.SemiBold)
                // winrate comes as a percentage, e.g. 57.3.
                Text(
                    text = stringResource(Res.string.team_rating_wins_losses, row.wins, row.losses) + "  " +
                        stringResource(Res.string.team_rating_winrate, "${row.winrate}%"),
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    text = stringResource(Res.string.team_rating_last_match, formatEpochSeconds(row.lastMatchAt)),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Text(text = row.rating.toString(), fontWeight = FontWeight.Bold)
        }
    }
}

/** Epoch seconds as "dd.MM.yyyy HH:mm" in the system time zone. */
private fun formatEpochSeconds(seconds: Long): String {
    // The instant is converted with the device's current zone, so the same seconds show different
    // clock times on devices in different zones.
    val time = Instant.fromEpochSeconds(seconds).toLocalDateTime(TimeZone.currentSystemDefault())
    // Day, month, hour and minute are zero-padded to two digits and the year is not. Day 5 and
    // minute 7, for example, print as 05 and 07.
    return "%02d.%02d.%d %02d:%02d".format(time.day, time.month.number, time.year, time.hour, time.minute)
}
