/*
 * Carries one hero's id, name and win rate, mapped to and from JSON by kotlinx.serialization.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaModel(
    @SerialName("heroId")
    val heroId: Int,
    @SerialName("heroName")
    val heroName: String,
    @SerialName("heroWr")
    val heroWr: Double
)
