/*
 * Serializable record of a mirror URL and an integer priority, defaulting to zero.
 */
package ru.jallelix.dotadivinerapp.data

import kotlinx.serialization.Serializable

@Serializable
data class MirrorModel(
    val url:String,
    val priority:Int =0,
)
