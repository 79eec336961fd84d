/*
 * Renders one saved match as a clickable card with three parts: a row of up to five Radiant hero
 * images followed by the Radiant team name, a row with the Dire team name followed by up to five
 * Dire hero images, and the saved time. Hero ids stored in the HistoryItem are turned into heroes
 * through HeroService, which also picks the drawable for each hero name. Tapping a hero image
 * removes that hero from the matching team list in MainViewModel. Tapping elsewhere on the card
 * hands the item to onClick. formatTimestamp turns the stored epoch milliseconds into local date
 * and time text.
 */
package ru.jallelix.dotadivinerapp.ui.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.painterResource
import ru.jallelix.dotadivinerapp.data.entity.HistoryItem
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

/**
 * viewModel must expose radiantHeroes and direHeroes whose value is a mutable list, because image
 * taps remove heroes from those lists directly. onClick defaults to a no-op, so a card with no
 * handler still draws but ignores taps on the card itself.
 */
@Composable
fun HistoryCard(historyItem: HistoryItem,  viewModel: MainViewModel, onClick: (HistoryItem) -> Unit = {}) {
    // The same HeroService handles both id-to-hero lookup and name-to-drawable lookup for both
    // rows.
    val heroService = HeroService()
    val radiantTeam = historyItem.teamRadiant
    val direTeam = historyItem.teamDire
    // mapNotNull drops every id for which getHeroById returns null, and later heroes move down.
    // For example, ids [a, unknown, c] give a list of two, drawn in slots 0 and 1, with slots 2 to
    // 4 left as empty-name placeholders.
    val radiantHeroes = historyItem.radiantHeroesHistory.mapNotNull { heroService.getHeroById(it) }
    val direHeroes = historyItem.direHeroesHistory.mapNotNull { heroService.getHeroById(it) }
    val timestamp = historyItem.timestamp
    val formatter = LocalDateTime.Format {
        byUnicodePattern("dd-MM-yyyy, HH:mm:ss")
    }

    // clickable comes before padding in the chain, so the 5dp outer padding is still part of the
    // card's tap area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(historyItem) }
            .padding(5.dp), shape = RoundedCornerShape(8.dp)
    ) {
        Box(modifier = Modifier
            .wrapContentSize()
        ) {
            Column() {

                // The five images have weight 0.5 each and the name has weight 1, for 3.5 in
                // total. Each image therefore gets 1/7 of the row width left after the 15dp
                // padding, and the name gets 2/7. The 16:9 aspectRatio then sets each image's
                // height from that width.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)) {
                    // Slot 0. When the list has no hero at this index, getOrNull yields null and
                    // an empty name goes to both the drawable lookup and the content description,
                    // so the row always has five image slots.
                    Image(
                        painter = painterResource(heroService.getRadiantHeroDrawable(radiantHeroes.getOrNull(0)?.name ?: "")),
                        contentDescription = radiantHeroes.getOrNull(0)?.name ?: "",
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(16f / 9f)
                            .clickable {
                                // The index check is needed because the resolved list can hold
                                // fewer than five heroes. Indexing past its end would throw
                                // IndexOutOfBoundsException inside the click handler.
                                if (0 < radiantHeroes.size) {
                                    // remove(element) takes out the first element equal to this
                                    // hero from the list held in the view model, in place. Its
                                    // Boolean result is ignored, so a hero that is not in that
                                    // list is silently skipped. A tap on the image goes to the
                                    // image's own clickable, not to the card's onClick.
                                    viewModel.radiantHeroes.value.remove(
                                        radiantHeroes[0]
                                    )
                                }
                            }
                    )
                    // Slots 1 to 4 repeat slot 0 with their own index. Each guard compares the
                    // index with the list size, so with three heroes, taps on slots 3 and 4 do
                    // nothing.
                    Image(
                        painter = painterResource(heroService.getRadiantHeroDrawable(radiantHeroes.getOrNull(1)?.name ?: "")),
                        contentDescription = radiantHeroes.getOrNull(1)?.name ?: "",
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(16f / 9f)
                            .clickable {
                                if (1 < radiantHeroes.size) {
                                    viewModel.radiantHeroes.value.remove(
                                        radiantHeroes[1]
                                    )
                                }
                            }
                    )
                    Image(
                        painter = painterResource(heroService.getRadiantHeroDrawable(radiantHeroes.getOrNull(2)?.name ?: "")),
                        contentDescription = radiantHeroes.getOrNull(2)?.name ?: "",
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(16f / 9f)
                            .clickable {
                                if (2 < radiantHeroes.size) {
                                    viewModel.radiantHeroes.value.remove(
                                        radiantHeroes[2]
                                    )
                                }
                            }
                    )
                    Image(
                        painter = painterResource(heroService.getRadiantHeroDrawable(radiantHeroes.getOrNull(3)?.name ?: "")),
                        contentDescription = radiantHeroes.getOrNull(3)?.name ?: "",
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(16f / 9f)
                            .clickable {
                                if (3 < radiantHeroes.size) {
                                    viewModel.radiantHeroes.value.remove(
                                        radiantHeroes[3]
                                    )
                                }
                            }
                    )
                    Image(
                        painter = painterResource(heroService.getRadiantHeroDrawable(radiantHeroes.getOrNull(4)?.name ?: "")),
                        contentDescription = radiantHeroes.getOrNull(4)?.name ?: "",
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(16f / 9f)
                            .clickable {
                                if (4 < radiantHeroes.size) {
                                    viewModel.radiantHeroes.value.remove(
                                        radiantHeroes[4]
                                    )
                                }
                            }
                    )
                    // The team name is limited to one line and cut with an ellipsis, so a long
                    // name cannot push the hero images out of the row.
                    Text(
                        text = radiantTeam,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp),
                        color = Color.Green,
                        fontSize = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }


                // This row mirrors the Radiant row in reverse order, name first and images after,
                // so the two teams face each other. It is padded only on top and end, unlike the
                // 15dp padding on all sides above.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, end = 10.dp), horizontalArrangement = Arrangement.End) {
                    Text(
                        text = direTeam,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp),
                        color = Color.Red,
                        fontSize = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The Dire images use getDireHeroDrawable instead of the Radiant variant.
                    // Empty slots get the same empty-name fallback as in the Radiant row.
                    Image(
                        painter = painterResource(heroService.getDireHeroDrawable(direHeroes.getOrNull(0)?.name ?: "")),
                        contentDescription = direHeroes.getOrNull(0)?.name ?: "",
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(16f / 9f)
                            .clickable {
                                // Removal goes to viewModel.direHeroes, and the same
                                // index-against-size guard as the Radiant row applies to each of
                                // the five slots.
                                if (0 < direHeroes.size) {
                                    viewModel.direHeroes.value.remove(
                                        direHeroes[0]
                                    )
                                }
                            }
                    )
                    Image(
                        painter = painterResource(heroService.getDireHeroDrawable(direHeroes.getOrNull(1)?.name ?: "")),
                        contentDescription = direHeroes.getOrNull(1)?.name ?: "",
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(16f / 9f)
                            .clickable {
                                if (1 < direHeroes.size) {
                                    viewModel.direHeroes.value.remove(
                                        direHeroes[1]
                                    )
                                }
                            }
                    )
                    Image(
                        painter = painterResource(heroService.getDireHeroDrawable(direHeroes.getOrNull(2)?.name ?: "")),
                        contentDescription = direHeroes.getOrNull(2)?.name ?: "",
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(16f / 9f)
                            .clickable {
                                if (2 < direHeroes.size) {
                                    viewModel.direHeroes.value.remove(
                                        direHeroes[2]
                                    )
                                }
                            }
                    )
                    Image(
                        painter = painterResource(heroService.getDireHeroDrawable(direHeroes.getOrNull(3)?.name ?: "")),
                        contentDescription = direHeroes.getOrNull(3)?.name ?: "",
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(16f / 9f)
                            .clickable {
                                if (3 < direHeroes.size) {
                                    viewModel.direHeroes.value.remove(
                                        direHeroes[3]
                                    )
                                }
                            }
                    )
                    Image(
                        painter = painterResource(heroService.getDireHeroDrawable(direHeroes.getOrNull(4)?.name ?: "")),
                        contentDescription = direHeroes.getOrNull(4)?.name ?: "",
                        modifier = Modifier
                            .weight(0.5f)
                            .aspectRatio(16f / 9f)
                            .clickable {
                                if (4 < direHeroes.size) {
                                    viewModel.direHeroes.value.remove(
                                        direHeroes[4]
                                    )
                                }
                            }
                    )
                }

                // The time line spans the full card width and is centred below both team rows.
                Text(
                    text = formatTimestamp(timestamp),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}

/**
 * Builds the date text by hand with zero padding. For example, day 5, month 3, hour 9, minute 7
 * and second 3 give "05.03.<year>  09:07:03". The year is not padded.
 */
private fun formatTimestamp(timestamp: Long): String {
    // The stored value is read as epoch milliseconds and converted with the device's current time
    // zone. The same record can therefore show different clock times on devices set to different
    // zones.
    val localDateTime = Instant.fromEpochMilliseconds(timestamp).toLocalDateTime(TimeZone.currentSystemDefault())
    val day = localDateTime.date.dayOfMonth.toString().padStart(2, '0')
    val month = localDateTime.date.monthNumber.toString().padStart(2, '0')
    val year = localDateTime.date.year
    val hour = localDateTime.time.hour.toString().padStart(2, '0')
    val minute = localDateTime.time.minute.toString().padStart(2, '0')
    val second = localDateTime.time.second.toString().padStart(2, '0')
    // Dots separate the date parts, and two spaces separate the date from the time.
    return "$day.$month.$year  $hour:$minute:$second"
}
