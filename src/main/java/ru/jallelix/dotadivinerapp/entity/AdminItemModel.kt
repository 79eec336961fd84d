/*
 * Describes one serializable admin action whose style and optional fields decide, through derived
 * properties, whether it is dangerous or needs input.
 */
package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.Serializable

@Serializable
data class AdminItemModel(
    val id: String,
    val title: String,
    val subtitle: String = "",
    val style: String = STYLE_NORMAL,
    val confirm: String = "",
    val fields: List<AdminFieldModel> = emptyList(),
) {
    /**
     * Only the first field's options count, so options on later fields are ignored here.
     */
    val options: List<AdminOptionModel> get() = fields.firstOrNull()?.options ?: emptyList()
    val isDangerous: Boolean get() = style == STYLE_DANGER
    /**
     * Either the input style or any field is enough to require input.
     */
    val needsInput: Boolean get() = style == STYLE_INPUT || fields.isNotEmpty()
    /**
     * Free text means input is needed but there are no options to choose from.
     */
    val needsFreeText: Boolean get() = needsInput && options.isEmpty()

    // Trims the values, drops blank ones and joins the rest with single spaces.
    fun argsOf(values: List<String>): String =
        values.map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ")

    companion object {
        const val STYLE_NORMAL = "normal"
        const val STYLE_DANGER = "danger"
        const val STYLE_INPUT = "input"
    }
}
