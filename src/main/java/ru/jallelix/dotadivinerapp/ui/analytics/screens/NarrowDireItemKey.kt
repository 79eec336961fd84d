/*
 * Adapts a per-hero key function to the index form a lazy list asks for, looking each hero up in
 * items.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class NarrowDireItemKey(private val key: (Hero) -> Any, private val items: List<Hero>): (Int) -> Any {
    /**
     * Maps index to items[index] before calling key. Bad indexes throw.
     */
    override fun invoke(index: Int) = key(items[index])
}
