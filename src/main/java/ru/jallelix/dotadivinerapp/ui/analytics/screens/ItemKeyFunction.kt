/*
 * Wraps a per-item key lambda as an index-based function over items.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

private class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
