/*
 * Key function that ignores its item and always returns null.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

private object NoItemKey : (Any?) -> Nothing? { override fun invoke(item: Any?): Nothing? = null }
