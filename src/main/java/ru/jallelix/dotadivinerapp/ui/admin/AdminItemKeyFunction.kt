package ru.jallelix.dotadivinerapp.ui.admin

internal class AdminItemKeyFunction(
    private val items: Function1<Any?, Any?>,
    private val cmd: List<Any?>,
) : Function1<Int, Any?> {

    /**
     * Applies items to cmd[lazyItemScope]; an out-of-range position throws.
     */
    override fun invoke(lazyItemScope: Int): Any? {
        return items(cmd[lazyItemScope])
    }
}
