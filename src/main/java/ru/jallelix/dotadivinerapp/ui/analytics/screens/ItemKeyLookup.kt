package ru.jallelix.dotadivinerapp.ui.analytics.screens

class ItemKeyLookup(
    val key: (Any?) -> Any,
    val items: List<Any?>,
) : (Int) -> Any {
    /**
     * index must be a valid index into items, or this throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
