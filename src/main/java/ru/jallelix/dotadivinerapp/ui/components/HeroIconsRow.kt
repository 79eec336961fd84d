/*
 * Draws at most five hero portraits in one row, each with equal weight and a 16:9 frame. The hero
 * order depends on the side, and a side with fewer than five heroes is padded with empty weighted
 * slots, so its portraits keep the same widths as a full row.
 */
package ru.jallelix.dotadivinerapp.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import ru.jallelix.dotadivinerapp.ui.entity.HeroService

val ContentColumnWidth: Dp = 720.dp

@Composable
fun HeroIconsRow(
    heroesId: List<Int>,
    heroService: HeroService,
    isRadiant: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Reversal happens before truncation, so Dire ids 1 to 7 show as 7, 6, 5, 4, 3.
        val orderedHeroes = if (isRadiant) heroesId else heroesId.reversed()
        val heroesToShow = orderedHeroes.take(5)

        heroesToShow.forEach { heroId ->
            val hero = heroService.getHeroById(heroId)
            // An unknown id gives an empty name, which is still passed to the drawable lookup and
            // used as the description.
            val heroName = hero?.name ?: ""

            Image(
                painter = painterResource(
                    if (isRadiant) heroService.getRadiantHeroDrawable(heroName)
                    else heroService.getDireHeroDrawable(heroName)
                ),
                contentDescription = heroName,
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(16f / 9f),
                contentScale = ContentScale.Fit
            )
        }

        // Spacers for remaining slots to maintain alignment
        repeat(5 - heroesToShow.size) {
            // Three heroes get two spacers, so each portrait keeps one fifth of the row. take(5)
            // keeps this count from going negative.
            Spacer(Modifier.weight(1f))
        }
    }
}
