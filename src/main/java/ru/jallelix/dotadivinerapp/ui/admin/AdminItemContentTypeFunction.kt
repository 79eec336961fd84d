package ru.jallelix.dotadivinerapp.ui.admin

internal class AdminItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * Applies contentType to items[index]; an out-of-range position throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
