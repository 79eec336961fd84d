/*
 * Draws a circular team avatar at the given size. A fallback layer, either a side icon or the team
 * name's first letter, sits under a remote image loaded from the trimmed URL. Both share one
 * clipped, tinted Box, so the fallback shows wherever the remote image draws nothing.
 */
package ru.jallelix.dotadivinerapp.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.dire_icon
import quavotia.composeapp.generated.resources.radiant_icon

import org.jetbrains.compose.resources.painterResource

@Composable
fun TeamLogo(
    url: String?,
    teamName: String,
    size: Dp,
    modifier: Modifier = Modifier,
    isRadiant: Boolean? = null
) {
    // A null or whitespace-only URL becomes empty, which skips the remote image entirely.
    val cleaned = url?.trim().orEmpty()

    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center
    ) {
        // Fallback: side icon when the side is known, otherwise the team's initial
        if (isRadiant != null) {
            // true selects the radiant icon and false the dire icon; Crop fills the circle.
            Image(
                painter = painterResource(
                    if (isRadiant) Res.drawable.radiant_icon else Res.drawable.dire_icon
                ),
                contentDescription = teamName,
                modifier = Modifier.size(size),
                contentScale = ContentScale.Crop
            )
        } else {
            // A blank name gives "?", and " liquid " gives "L". The font is 45% of the box, so a
            // 40.dp logo uses 18.sp text.
            Text(
                text = teamName.trim().firstOrNull()?.uppercase() ?: "?",
                fontWeight = FontWeight.Bold,
                fontSize = (size.value * 0.45f).sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The remote logo is drawn on top of the fallback
        if (cleaned.isNotEmpty()) {
            // Fit scales the whole logo into the box instead of cropping it, unlike the side icon.
            AsyncImage(
                model = cleaned,
                contentDescription = teamName,
                modifier = Modifier.size(size),
                contentScale = ContentScale.Fit
            )
        }
    }
}
