/*
 * Gives every item of the narrow Dire list the content type null.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

object NarrowDireDefaultContentType : (Any?) -> Nothing? {
    /**
     * Returns null regardless of input.
     */
    override fun invoke(item: Any?): Nothing? = null
}
