/*
 * Maps every item, including null, to a null key.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
