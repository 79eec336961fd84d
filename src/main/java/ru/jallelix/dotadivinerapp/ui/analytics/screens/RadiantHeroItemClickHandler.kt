package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import ru.jallelix.dotadivinerapp.ui.entity.Hero

/**
 * Обработчик клика для элементов сеток из героев.
 * Вызывает вспомогательную функцию для управления логикой кликов,
 * а затем запрашивает фокус, пока одна из команд не заполнена.
 */
class RadiantHeroItemClickHandler(
    private val hero: Hero,
    private val direHeroList: SnapshotStateList<Hero>,
    private val radiantHeroList: SnapshotStateList<Hero>,
    private val focusRequester: FocusRequester,
    private val inputText: MutableState<String>
) : (Hero) -> Unit {
    /**
     * The hero passed in is ignored; the one given at construction is used, with the Radiant list
     * passed first.
     */
    override fun invoke(clickedHero: Hero) {
        onItemClickRadiant(
            radiantHeroList,
            direHeroList,
            inputText,
            hero
        )
        // Focus is requested again while either team has fewer than five heroes, so input goes on
        // until both are full.
        if (direHeroList.size < 5 || radiantHeroList.size < 5) {
            focusRequester.requestFocus()
        }
    }
}
