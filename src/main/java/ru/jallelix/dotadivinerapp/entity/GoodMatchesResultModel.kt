/*
 * Decodes the JSON key goodmatches into a list of strings via kotlinx.serialization; with no
 * default, a missing key fails decoding.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoodMatchesResultModel(
    @SerialName("goodmatches")
    val goodmatches: List<String>
)
