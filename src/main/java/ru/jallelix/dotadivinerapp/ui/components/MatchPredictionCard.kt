/*
 * Draws a live match prediction card: a fixed header row, then one of two bodies picked by the
 * model's lock flag. The open body works out the favourite's colour by comparing team names,
 * clamps the Radiant win probability into a bar fraction, and lays out the percentage, favourite
 * name, split bar and side labels. The locked body shows placeholder text, a flat bar and a
 * subscription message, and reads nothing from the model. Neither body has its own container, so
 * their rows stack inside the card's Column.
 */
package ru.jallelix.dotadivinerapp.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.prediction_subscription_required
import quavotia.composeapp.generated.resources.prediction_title
import org.jetbrains.compose.resources.stringResource
import ru.jallelix.dotadivinerapp.entity.LiveMatchStateModel

/**
 * Live match outcome prediction card.
 *
 * Renders open predictions as the favourite's win percentage plus a team-coloured
 * probability bar (Radiant on the left, Dire on the right).
 * When [LiveMatchStateModel.predictionLocked] is true the card switches to a muted
 * locked layout with the subscription-required string.
 */
@Composable
fun MatchPredictionCard(state: LiveMatchStateModel, modifier: Modifier = Modifier) {
    // fillMaxWidth is added after the caller's modifier, so the card always spans the width it is
    // given.
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Default.Psychology,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text(
                    text = stringResource(Res.string.prediction_title),
                    modifier = Modifier.padding(start = 6.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            // Only this flag picks the body; the open layout's other fields are never read while
            // the card is locked.
            if (state.predictionLocked) {
                LockedPrediction()
            } else {
                OpenPrediction(state)
            }
        }
    }
}

@Composable
private fun OpenPrediction(state: LiveMatchStateModel) {
    // The favourite is found by plain string equality against the Radiant name. Any other value,
    // including one that matches neither team, is treated as Dire and gets the Dire colour.
    val favouriteIsRadiant = state.favouriteTeam == state.radiantTeam
    val favouriteColor = if (favouriteIsRadiant) RadiantColor else DireColor
    // Clamps the probability before it is used as a weight, so 1.3 becomes 1.0 and -0.2 becomes
    // 0.0.
    val radiantFraction = state.winProbabilityRadiant.coerceIn(0.0, 1.0).toFloat()

    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The percentage comes straight from favouritePercent and is not derived from
        // radiantFraction, so the number and the bar rely on separate fields.
        Text(
            text = "${state.favouritePercent}%",
            color = favouriteColor,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold
        )
        // Weight 1 gives the name all the width left over, so a long name is cut with an ellipsis
        // and the confidence icon stays at the row's end.
        Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
            Text(
                text = state.favouriteTeam,
                color = favouriteColor,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // The icon is added only for confident predictions; otherwise the name column takes its
        // space.
        if (state.predictionConfident) {
            Icon(
                imageVector = Icons.Default.PriorityHigh,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = favouriteColor
            )
        }
    }

    // Probability bar — left portion is Radiant, right is Dire (side-anchored,
    // not by team).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .height(8.dp)
            .clip(RoundedCornerShape(4.dp))
    ) {
        // Compose rejects a weight of zero or less, so a floor of 0.001 keeps both segments valid
        // at the extremes. For example, 0.7 gives weights 0.7 and 0.3, a 70/30 split, while 1.0
        // leaves Dire a 0.001 sliver.
        Box(
            modifier = Modifier
                .weight(radiantFraction.coerceAtLeast(0.001f))
                .fillMaxWidth()
                .height(8.dp)
                .background(RadiantColor)
        )
        // This mirrors the Radiant segment, and the two weights sum to 1 unless a floor is
        // applied.
        Box(
            modifier = Modifier
                .weight((1f - radiantFraction).coerceAtLeast(0.001f))
                .fillMaxWidth()
                .height(8.dp)
                .background(DireColor)
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The two labels use equal weights, so each team name gets half the row and is cut with an
        // ellipsis if it is too long.
        Text(
            text = state.radiantTeam,
            modifier = Modifier.weight(1f),
            color = RadiantColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            text = state.direTeam,
            modifier = Modifier.weight(1f),
            color = DireColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * This takes no state, so a locked card reveals no team names or probabilities.
 */
@Composable
private fun LockedPrediction() {
    val lockedColor = MaterialTheme.colorScheme.outlineVariant
    val labelColor = MaterialTheme.colorScheme.onSurfaceVariant

    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The "?" uses the open layout's size and weight, so the locked row keeps roughly the same
        // height.
        Text(
            text = "?",
            color = labelColor,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold
        )
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp).size(20.dp),
            tint = labelColor
        )
    }
    // Flat muted bar in place of the probability bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .height(8.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(lockedColor)
    )
    // The resource string replaces the side labels below the bar.
    Text(
        text = stringResource(Res.string.prediction_subscription_required),
        modifier = Modifier.padding(top = 8.dp),
        color = labelColor,
        style = MaterialTheme.typography.bodySmall
    )
}
