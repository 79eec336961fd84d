/*
 * Index-based content type for the wide Dire list, taken from the hero at that position in items.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class WideDireItemContentType(private val contentType: (Hero) -> Any?, private val items: List<Hero>): (Int) -> Any? {
    /**
     * The content type comes from the hero at index. A bad index throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
