/*
 * Binds one match to onOpenMatch as a zero-argument callback.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.entity.LiveMatchShortModel

class OpenMatchCallback(
    val onOpenMatch: (Long) -> Unit,
    val match: LiveMatchShortModel,
) : () -> Unit {
    override fun invoke() {
        // Passes only the match's matchId, not the whole model.
        onOpenMatch(match.matchId)
    }

}
