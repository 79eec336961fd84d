/*
 * A serializable value holding one matchId, and two instances with the same id compare equal.
 */
package ru.jallelix.dotadivinerapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class LiveMatch(val matchId: Long)
