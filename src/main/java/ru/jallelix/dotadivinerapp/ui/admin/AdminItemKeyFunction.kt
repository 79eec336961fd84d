package ru.jallelix.dotadivinerapp.ui.admin

internal class AdminItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * Applies key to items[index]; an out-of-range position throws.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
