/*
 * Index-based key for the wide Dire list: the key function applied to the hero at that index.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class WideDireItemKey(private val key: (Hero) -> Any, private val items: List<Hero>): (Int) -> Any {
    /**
     * Looks up items[index] first, so an out-of-range index throws.
     */
    override fun invoke(index: Int) = key(items[index])
}
