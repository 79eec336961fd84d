package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.jallelix.dotadivinerapp.entity.LiveMatchShortModel
import ru.jallelix.dotadivinerapp.ui.components.LiveMatchCard
import ru.jallelix.dotadivinerapp.ui.components.ContentColumnWidth
import ru.jallelix.dotadivinerapp.ui.entity.HeroService

class MatchItemContent(
    val items: List<Any?>,
    val heroService: HeroService,
    val onOpenMatch: (Long) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Every item must be a LiveMatchShortModel; null or any other type fails here.
        val match = items[index] as LiveMatchShortModel

        // Keep this in a remember block to avoid creating a new lambda instance on every
        // recomposition.
        val onClick = remember(onOpenMatch, match) {
            // Keyed on both values, so a new match or handler rebuilds the callback.
            OpenMatchCallback(onOpenMatch, match)
        }

        // Width is capped at ContentColumnWidth, so cards never stretch past it.
        LiveMatchCard(
            match = match,
            heroService = heroService,
            onClick = onClick,
            modifier = Modifier.widthIn(max = ContentColumnWidth),
        )
    }
}
