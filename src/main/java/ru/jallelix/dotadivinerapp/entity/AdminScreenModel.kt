package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.Serializable

/**
 * The admin screen: empty sections mean the device is no admin.
 */
@Serializable
data class AdminScreenModel(
    val sections: List<AdminSectionModel> = emptyList()
)

/**
 * A titled group of command cards.
 */
@Serializable
data class AdminSectionModel(
    val title: String = "",
    val items: List<AdminItemModel> = emptyList()
)
