/*
 * Wraps onDireHeroClick as a plain (Int) -> Unit. The narrow Dire list can then pass a single
 * object that holds its SnapshotStateList of heroes.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class NarrowDireHeroClickHandler(
    private val direHeroList: SnapshotStateList<Hero>
) : (Int) -> Unit {
    /**
     * Behaves the same as DireHeroClickHandler, forwarding the index to onDireHeroClick.
     */
    override fun invoke(idx: Int) {
        onDireHeroClick(direHeroList, idx)
    }
}
