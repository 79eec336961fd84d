/*
 * Holds a registration answer decoded by kotlinx.serialization, whose JSON keys must match these
 * property names exactly, usages_remaining included.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationAnswerModel(
	val isRegistered: Boolean,
	val message: String,
	val isDemo: Boolean,
	val usages_remaining: Int,
	val isDemoAvailable: Boolean,
)
