package ru.jallelix.dotadivinerapp.ui.admin

object AdminItemDefaultKey : Function1<Any?, Void?> {

    /**
     * Ignores its argument and always returns null.
     */
    override fun invoke(lazyItemScope: Any?): Void? {
        return null
    }
}
