package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class RadiantHeroClickHandler(
    private val radiantHeroList: SnapshotStateList<Hero>
) : (Int) -> Unit {
    /**
     * Forwards the tapped slot index to onRadiantHeroClick for this list.
     */
    override fun invoke(idx: Int) {
        onRadiantHeroClick(radiantHeroList, idx)
    }
}
