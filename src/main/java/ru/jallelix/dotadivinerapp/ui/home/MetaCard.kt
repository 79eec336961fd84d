/*
 * Builds one meta-list row from a MetaModel: the hero's portrait from HeroService's dire
 * drawables, the hero name, and its winrate scaled down and color-coded by band.
 */
package ru.jallelix.dotadivinerapp.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.imageResource
import ru.jallelix.dotadivinerapp.entity.MetaModel
import ru.jallelix.dotadivinerapp.ui.entity.HeroService

/**
 * heroWr is divided by this to get a percent, e.g. a heroWr of 52340 gives 52.34.
 */
private const val WINRATE_SCALE = 1000.0
private val StrongWinrateColor = Color(0xFF4CAF50)
private val WeakWinrateColor = Color(0xFFE53935)

@Composable
fun MetaCard(metaItem: MetaModel) {
    val heroService = HeroService()
    val drawable = heroService.getDireHeroDrawable(metaItem.heroName)
    val winrate = metaItem.heroWr / WINRATE_SCALE

    // Both bounds are inclusive: 52.0 and above is green, 48.0 and below is red, and anything
    // between, such as 50.1, keeps the theme's normal text color.
    val winrateColor = when {
        winrate >= 52.0 -> StrongWinrateColor
        winrate <= 48.0 -> WeakWinrateColor
        else -> MaterialTheme.colorScheme.onSurface
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .heightIn(max = 60.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // FillHeight scales the portrait to the row's height, which the card caps at 60dp, and
            // lets the width follow the image's aspect ratio.
            Image(
                bitmap = imageResource(drawable),
                contentDescription = metaItem.heroName,
                contentScale = ContentScale.FillHeight
            )
            Text(
                text = metaItem.heroName,
            )
            // The Double prints unrounded, so 52345 shows as "52.345%".
            Text(
                text = "$winrate%",
                color = winrateColor,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
