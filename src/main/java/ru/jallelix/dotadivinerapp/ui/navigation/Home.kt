/*
 * A serializable singleton with no properties, so it carries no data beyond its type.
 */
package ru.jallelix.dotadivinerapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object Home
