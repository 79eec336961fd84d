/*
 * Converts a per-hero key function into the index-based key a lazy list calls, reading from items
 * each time.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class NarrowRadiantItemKey(private val key: (Hero) -> Any, private val items: List<Hero>): (Int) -> Any {
    /**
     * Resolves the hero at index and passes it to key. Out-of-range indexes throw.
     */
    override fun invoke(index: Int) = key(items[index])
}
