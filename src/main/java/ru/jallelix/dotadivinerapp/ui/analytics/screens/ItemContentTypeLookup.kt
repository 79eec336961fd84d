package ru.jallelix.dotadivinerapp.ui.analytics.screens

class ItemContentTypeLookup(
    val contentType: (Any?) -> Any,
    val items: List<Any?>,
) : (Int) -> Any {
    /**
     * p1 must be a valid index into items, or this throws.
     */
    override fun invoke(p1: Int): Any = contentType(items[p1])
}
