/*
 * Content-type function for the wide Dire list that maps every item to null.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

/**
 * Returns null for every argument, whatever value is passed in.
 */
object WideDireDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
