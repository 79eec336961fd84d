/*
 * Draws one admin command as a clickable Material card showing a title and an optional subtitle;
 * dangerous commands get the error container colours, and the caller's enabled flag decides
 * whether clicks reach onClick.
 */
package ru.jallelix.dotadivinerapp.ui.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.jallelix.dotadivinerapp.entity.AdminItemModel

/**
 * A command card: title, optional subtitle, error colours for a dangerous command. A disabled
 * card ignores clicks.
 */
@Composable
fun AdminCommandCard(
    cmd: AdminItemModel,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Card handles the disabled state itself, so onClick is not called while enabled is false; the
    // caller's modifier comes first, then full width and vertical spacing.
    Card(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        colors = if (cmd.isDangerous) CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.onErrorContainer
        ) else CardDefaults.cardColors()
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = cmd.title, style = MaterialTheme.typography.titleMedium)
            // A blank subtitle, including one made only of spaces, draws no second line.
            if (cmd.subtitle.isNotBlank()) {
                Text(text = cmd.subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
