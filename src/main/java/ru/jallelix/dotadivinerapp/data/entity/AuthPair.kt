/*
 * Mutable serializable record pairing uid and token with demo flags and a usage count; no field
 * has a default.
 */
package ru.jallelix.dotadivinerapp.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AuthPair(
    var uid: String,
    var token: String,
    var isDemo:Boolean,
    var usages_remaining: Int,
    var isDemoAvailable: Boolean) {
}
