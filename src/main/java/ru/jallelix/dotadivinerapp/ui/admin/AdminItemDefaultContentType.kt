/*
 * Content-type function that gives every admin list item the null type.
 */
package ru.jallelix.dotadivinerapp.ui.admin

object AdminItemDefaultContentType : (Any?) -> Nothing? {

    /**
     * Ignores its argument and always returns null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
