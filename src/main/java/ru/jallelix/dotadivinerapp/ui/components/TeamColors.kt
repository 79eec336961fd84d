/*
 * Fixed team colors as 32-bit ARGB values with full alpha.
 */
package ru.jallelix.dotadivinerapp.ui.components

import androidx.compose.ui.graphics.Color

val RadiantColor = Color(0xFF4CAF50)

val DireColor = Color(0xFFE53935)
