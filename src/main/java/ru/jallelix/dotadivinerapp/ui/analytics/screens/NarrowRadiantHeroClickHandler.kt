/*
 * Wraps onRadiantHeroClick as a plain (Int) -> Unit. It holds the Radiant SnapshotStateList, which
 * is passed along with each clicked index.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class NarrowRadiantHeroClickHandler(
    private val radiantHeroList: SnapshotStateList<Hero>
) : (Int) -> Unit {
    /**
     * Behaves the same as RadiantHeroClickHandler, forwarding the index to onRadiantHeroClick.
     */
    override fun invoke(idx: Int) {
        onRadiantHeroClick(radiantHeroList, idx)
    }
}
