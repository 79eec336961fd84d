/*
 * Renders a clickable card for one hero, with its image looked up by name and the name drawn over
 * the bottom of the card. Tapping anywhere on the card passes that same hero to the caller's
 * onClick.
 */
package ru.jallelix.dotadivinerapp.ui.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import ru.jallelix.dotadivinerapp.ui.entity.Hero
import ru.jallelix.dotadivinerapp.ui.entity.HeroService

@Composable
fun HeroCard(hero: Hero, onClick: (Hero) -> Unit) {
    // Because clickable comes before padding, the outer 4dp padding also responds to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(hero) }
            .padding(4.dp)
            .background(Color.Transparent),
        shape = RoundedCornerShape(8.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // A fresh HeroService is built on each composition to map hero.name to a drawable
            // resource. The two paddings stack, giving 8dp on the sides and top and 16dp at the
            // bottom, which leaves a strip under the image for the name.
            Image(
                painter = painterResource(HeroService().getRadiantHeroDrawable(hero.name)),
                contentDescription = hero.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .padding(bottom = 8.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Inside the Box, BottomCenter places this text over that bottom strip, and maxLines
            // keeps long names on one line.
            Text(
                text = hero.name,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .align(Alignment.BottomCenter),
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}
