/*
 * Wraps the Dire-side hero callbacks as function objects. A slot click with its index goes to
 * onDireHeroClick, and a chosen hero goes to onItemClickDire, with the Dire list passed first.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class DireHeroClickHandler(
    private val direHeroList: SnapshotStateList<Hero>
) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        onDireHeroClick(direHeroList, idx)
    }
}

class DireHeroPickHandler(
    private val direHeroList: SnapshotStateList<Hero>,
    private val radiantHeroList: SnapshotStateList<Hero>,
    private val focusRequester: FocusRequester,
    private val inputText: MutableState<String>
) : (Hero) -> Unit {
    override fun invoke(hero: Hero) {
        onItemClickDire(direHeroList, radiantHeroList, inputText, hero)
        // Focus is requested again only while either team has fewer than five heroes. Once both
        // lists reach five, focus is left where it is.
        if (direHeroList.size < 5 || radiantHeroList.size < 5) {
            focusRequester.requestFocus()
        }
    }
}
