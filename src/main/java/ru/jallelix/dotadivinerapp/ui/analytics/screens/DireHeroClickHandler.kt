package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class DireHeroClickHandler(
    private val direHeroList: SnapshotStateList<Hero>
) : (Int) -> Unit {
    /**
     * Forwards the tapped slot index to onDireHeroClick for this list.
     */
    override fun invoke(idx: Int) {
        onDireHeroClick(direHeroList, idx)
    }
}
