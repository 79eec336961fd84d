/*
 * Pairs a display name and icon with a typed navigation route.
 */
package ru.jallelix.dotadivinerapp.classes

import androidx.compose.ui.graphics.vector.ImageVector

data class TopLevelRoute<T: Any> (val name: String, val route: T, val icon: ImageVector)
