/*
 * Renders one live-match card for a list index. GoodMatchItem caches a LiveMatchItemContent built
 * from the list, the hero service and the open-match callback, then calls it for each row. The
 * content reads the match at that index and gives the card a click handler that opens the match by
 * its id.
 */
package ru.jallelix.dotadivinerapp.ui.home.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.jallelix.dotadivinerapp.entity.LiveMatchShortModel
import ru.jallelix.dotadivinerapp.ui.components.LiveMatchCard
import ru.jallelix.dotadivinerapp.ui.entity.HeroService

/** Содержимое элемента списка live-матчей: карточка матча, открывающая матч по клику. */
class LiveMatchItemContent(
    private val items: List<LiveMatchShortModel>,
    private val heroService: HeroService,
    private val onOpenMatch: (Long) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Remembered per callback and item, so the card keeps the same lambda across
        // recompositions.
        val onClick = remember(onOpenMatch, item) { { onOpenMatch(item.matchId) } }
        LiveMatchCard(item, heroService, onClick)
    }
}

/** Строка списка интересных матчей на главном экране: [LiveMatchItemContent] для позиции index. */
@Composable
fun LazyItemScope.GoodMatchItem(
    items: List<LiveMatchShortModel>,
    heroService: HeroService,
    onOpenMatch: (Long) -> Unit,
    index: Int
) {
    val content = remember(items, heroService, onOpenMatch) { LiveMatchItemContent(items, heroService, onOpenMatch) }
    content(this, index)
}
