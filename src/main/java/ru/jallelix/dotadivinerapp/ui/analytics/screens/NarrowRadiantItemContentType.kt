/*
 * Converts a per-hero contentType function into the index-based form, reading the hero from items
 * on each call.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class NarrowRadiantItemContentType(private val contentType: (Hero) -> Any?, private val items: List<Hero>): (Int) -> Any? {
    /**
     * Delegates to contentType with items[index]. An invalid index throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
