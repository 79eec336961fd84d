/*
 * Turns a per-hero contentType function into the index-based form a lazy list asks for, reading
 * heroes from items.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class NarrowDireItemContentType(private val contentType: (Hero) -> Any?, private val items: List<Hero>): (Int) -> Any? {
    /**
     * Content type is computed from items[index]. An invalid index throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
