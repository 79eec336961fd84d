/*
 * Gives the app's bottom-bar icons stable names: each getter hands back a filled Material icon, so
 * screens name the icon through ReadyVectors rather than Icons, and swapping an icon touches only
 * its getter.
 */
package ru.jallelix.dotadivinerapp.readyVectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holder of the app's ready-made vectors; each one is an extension property in this package.
 */
object ReadyVectors

/**
 * The three bottom-bar tab icons are the material icons of the same names.
 */
val ReadyVectors.homeBlack24Dp: ImageVector
    get() = Icons.Filled.Home

val ReadyVectors.baselineAnalytics24: ImageVector
    get() = Icons.Filled.Analytics

val ReadyVectors.baselineHistory24: ImageVector
    get() = Icons.Filled.History
