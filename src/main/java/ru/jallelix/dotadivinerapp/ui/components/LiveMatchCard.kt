/*
 * Renders a compact card for one live match in a list, plus the m:ss formatter that the live match
 * screen also uses. The card reads every value from a LiveMatchShortModel and keeps no state of
 * its own. Both team blocks share the HeroService the caller passes in, and taps go straight to
 * onClick. The prediction row appears only when the model has a prediction, and it hides the
 * favourite while the prediction is locked.
 */
package ru.jallelix.dotadivinerapp.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.stringResource
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.prediction_title
import ru.jallelix.dotadivinerapp.entity.LiveMatchShortModel
import ru.jallelix.dotadivinerapp.ui.entity.HeroService

/**
 * Game time in seconds as m:ss; a negative time (before the horn) keeps its minus sign.
 */
internal fun formatGameTime(seconds: Int): String {
    // Splitting the absolute value keeps minutes and seconds positive. For example, -75 gives the
    // sign "-", 75 / 60 = 1 and 75 % 60 = 15, so the result is -1:15.
    val abs = kotlin.math.abs(seconds)
    val sign = if (seconds < 0) "-" else ""
    // Seconds are padded to two digits but minutes are not: 125 gives 2:05 and 3600 gives 60:00.
    return "$sign${abs / 60}:${(abs % 60).toString().padStart(2, '0')}"
}

/**
 * Live match row: both team blocks (logo, name, heroes) around the score and game time, then the
 * prediction line when the match has one. The whole card opens the match.
 */
@Composable
fun LiveMatchCard(
    match: LiveMatchShortModel,
    heroService: HeroService,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clickable, so the 4 dp gaps above and below the card are not part of
    // the tap area.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable(onClick = onClick),
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            // An empty championship name drops the whole line, its padding included, instead of
            // leaving a blank gap.
            if (match.championshipName.isNotEmpty()) {
                Text(
                    text = match.championshipName,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both team blocks take weight 1, so they split equally whatever row width the
                // centre score column leaves.
                TeamDraftBlock(
                    teamName = match.radiantTeam,
                    logoUrl = match.radiantLogoUrl,
                    heroesId = match.radiantHeroesId,
                    isRadiant = true,
                    heroService = heroService,
                    modifier = Modifier.weight(1f),
                    logoSize = 22.dp,
                    nameFontSize = 14.sp,
                )
                Column(
                    modifier = Modifier.padding(horizontal = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Radiant's score is always on the left, matching the position of the Radiant
                    // block.
                    Text(
                        text = "${match.radiantScore} : ${match.direScore}",
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                    )
                    Text(
                        text = formatGameTime(match.gameTime),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                TeamDraftBlock(
                    teamName = match.direTeam,
                    logoUrl = match.direLogoUrl,
                    heroesId = match.direHeroesId,
                    isRadiant = false,
                    heroService = heroService,
                    modifier = Modifier.weight(1f),
                    logoSize = 22.dp,
                    nameFontSize = 14.sp,
                )
            }
            if (match.hasPrediction) {
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title and the outcome share one row, and the outcome text is limited to
                    // one line, so a long favourite name ends in an ellipsis instead of wrapping.
                    Text(
                        text = stringResource(Res.string.prediction_title) + ": ",
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // A locked prediction shows nothing of the outcome, as in MatchPredictionCard.
                    if (match.predictionLocked) {
                        // The lock takes the muted label colour and has no content description,
                        // leaving the title text beside it to name it.
                        Icon(
                            imageVector = Icons.Default.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    } else {
                        // The favourite is shown in RadiantColor only when its name equals
                        // radiantTeam exactly. Any other name, an empty one included, gets
                        // DireColor.
                        Text(
                            text = "${match.favouritePercent}% ${match.favouriteTeam}",
                            color = if (match.favouriteTeam == match.radiantTeam) RadiantColor else DireColor,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
        }
    }
}
