/*
 * Renders the hero at a given index of a fixed list as a card inside a lazy list, and turns a tap
 * on it into a team pick. Picks go into two snapshot lists shared with the caller, so anything
 * reading them recomposes. After each accepted pick, focus moves back to the requester and the
 * shared input text is emptied.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import ru.jallelix.dotadivinerapp.ui.analytics.HeroCard
import ru.jallelix.dotadivinerapp.ui.entity.Hero

/**
 * One instance serves every row, and all rows share the same team lists, focus requester and input
 * state.
 */
class HeroItemContent(
    private val items: List<Hero>,
    private val direHeroList: SnapshotStateList<Hero>,
    private val radiantHeroList: SnapshotStateList<Hero>,
    private val focusRequester: FocusRequester,
    private val inputText: MutableState<String>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this throws.
        val hero=items[index]
        HeroCard(
            onClick = remember {
                { hero:Hero ->
                    if (!direHeroList.contains(hero) and !radiantHeroList.contains(hero) and (direHeroList.size < 5 || radiantHeroList.size < 5)) {
                        // A hero already on either team, or any pick once both hold five, is
                        // ignored. Dire takes new picks until it holds five, then Radiant.
                        if (direHeroList.size < 5) {
                            direHeroList.add(hero)
                        } else {
                            radiantHeroList.add(hero)
                        }
                        // Focus and text are reset only when a pick is accepted, so a rejected tap
                        // leaves the search text as typed.
                        focusRequester.requestFocus()
                        inputText.value = ""
                    }
                }
            },
            hero = hero
        )
    }
}
