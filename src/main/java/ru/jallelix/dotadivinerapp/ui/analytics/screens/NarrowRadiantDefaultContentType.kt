/*
 * A content-type function that returns null for every item.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

/**
 * Ignores its argument and always yields null.
 */
object NarrowRadiantDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
