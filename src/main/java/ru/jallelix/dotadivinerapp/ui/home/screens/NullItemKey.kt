package ru.jallelix.dotadivinerapp.ui.home.screens

/** Функция по умолчанию для элементов списка: для любого элемента возвращает null. */
object NullItemKey : (Any?) -> Nothing? {
    /**
     * The Nothing? return type fits any slot expecting a nullable result.
     */
    override fun invoke(item: Any?): Nothing? = null
}
