/*
 * Draws one side's draft header: a row with the team logo and name, the hero icons, and a thin bar
 * in the side's color. Every row is limited to the same fraction of the block width and mirrored
 * by isRadiant, so the Dire layout is the Radiant one flipped right to left. The side color picked
 * at the top is shared by the name text and the bar.
 */
package ru.jallelix.dotadivinerapp.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.jallelix.dotadivinerapp.ui.entity.HeroService

/**
 * Share of the block width given to each of the three rows; for example, a 300dp block gives rows
 * 264dp wide, leaving 36dp empty on the end that faces away from the logo.
 */
private const val HERO_ROW_FRACTION = 0.88f

/**
 * Team block: logo + name in the Radiant/Dire accent color, followed by the hero icons row
 * (sized to [HERO_ROW_FRACTION] of the block width) and, below it, a side-colored line of the same width.
 *
 * Name behavior: shown on one line and ellipsized when it does not fit the available space.
 */
@Composable
fun TeamDraftBlock(
    teamName: String,
    logoUrl: String,
    heroesId: List<Int>,
    isRadiant: Boolean,
    heroService: HeroService,
    modifier: Modifier = Modifier,
    logoSize: Dp = 28.dp,
    nameFontSize: TextUnit = 16.sp,
) {
    val teamColor = if (isRadiant) RadiantColor else DireColor
    // The column's horizontal alignment places the narrower rows against the left edge for Radiant
    // and the right edge for Dire.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (isRadiant) Alignment.Start else Alignment.End,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(HERO_ROW_FRACTION),
            horizontalArrangement = if (isRadiant) Arrangement.Start else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo goes before the name for Radiant and after it for Dire, so it always sits
            // on the outer edge with a 6dp gap next to the name.
            if (isRadiant) {
                TeamLogo(url = logoUrl, teamName = teamName, size = logoSize, isRadiant = isRadiant)
                Spacer(Modifier.width(6.dp))
            }
            Text(
                text = teamName,
                color = teamColor,
                fontWeight = FontWeight.Bold,
                fontSize = nameFontSize,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                // Takes only the width it needs, up to the space left beside the logo.
                modifier = Modifier.weight(1f, fill = false),
                softWrap = false,
            )
            if (!isRadiant) {
                Spacer(Modifier.width(6.dp))
                TeamLogo(url = logoUrl, teamName = teamName, size = logoSize, isRadiant = isRadiant)
            }
        }
        // The hero row uses the same fraction as the name row, so its edges line up with the name
        // row.
        HeroIconsRow(
            heroesId = heroesId,
            heroService = heroService,
            isRadiant = isRadiant,
            modifier = Modifier
                .fillMaxWidth(HERO_ROW_FRACTION)
                .padding(top = 4.dp),
        )
        // The padding comes before the height, so the 3dp gap above stays transparent. The clip
        // comes before the background, so only the 3dp bar gets color and its corners are rounded.
        Box(
            modifier = Modifier
                .fillMaxWidth(HERO_ROW_FRACTION)
                .padding(top = 3.dp)
                .height(3.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(teamColor),
        )
    }
}
