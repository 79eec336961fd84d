/*
 * Builds the app's dark Material 3 color scheme from RGB defaults that a caller can override one
 * slot at a time. Each parameter goes unchanged into the ColorScheme field of the same name, so
 * the function adds no logic beyond its defaults. Surfaces climb in lightness from
 * surfaceContainerLowest (15,13,19) through Low, Container, High and Highest to surfaceBright
 * (59,56,62), while background, surface and surfaceDim share (20,18,24), and surfaceVariant
 * matches outlineVariant at (73,69,79).
 */
package ru.jallelix.dotadivinerapp

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Color(r, g, b) takes channels in 0..255 and is fully opaque. surfaceTint defaults to primary
 * because a Kotlin default may read an earlier parameter, so QuavoTiaDarkColorScheme(primary =
 * Color(255, 0, 0)) also tints surfaces red unless surfaceTint is passed too. Each on* color is
 * the content color drawn over its partner, for example onPrimary (56,30,114) text on primary
 * (208,188,255).
 */
fun QuavoTiaDarkColorScheme(
    primary: Color = Color(208, 188, 255),              // Cosmic Haze (Violet)
    onPrimary: Color = Color(56, 30, 114),           // Deep Indigo/Charcoal for contrast
    primaryContainer: Color = Color(79, 55, 139),    // Darker variant for containers
    onPrimaryContainer: Color = Color(234, 221, 255),
    inversePrimary: Color = Color(103, 80, 164),

    secondary: Color = Color(204, 194, 220),            // Muted Lilac
    onSecondary: Color = Color(51, 45, 65),
    secondaryContainer: Color = Color(74, 68, 88),
    onSecondaryContainer: Color = Color(232, 222, 248),

    tertiary: Color = Color(239, 184, 200),             // Soft Rose
    onTertiary: Color = Color(73, 37, 50),
    tertiaryContainer: Color = Color(99, 59, 72),
    onTertiaryContainer: Color = Color(255, 216, 228),

    background: Color = Color(20, 18, 24),          // Near Black
    onBackground: Color = Color(230, 224, 233),
    surface: Color = Color(20, 18, 24),
    onSurface: Color = Color(230, 224, 233),
    surfaceVariant: Color = Color(73, 69, 79),
    onSurfaceVariant: Color = Color(202, 196, 208),
    surfaceTint: Color = primary,

    inverseSurface: Color = Color(243, 237, 247),
    inverseOnSurface: Color = Color(50, 47, 53),

    error: Color = Color(242, 184, 181),
    onError: Color = Color(96, 20, 16),
    errorContainer: Color = Color(140, 29, 24),
    onErrorContainer: Color = Color(249, 222, 220),

    outline: Color = Color(147, 143, 150),
    outlineVariant: Color = Color(73, 69, 79),
    scrim: Color = Color(0, 0, 0),

    surfaceBright: Color = Color(59, 56, 62),
    surfaceContainer: Color = Color(33, 31, 38),
    surfaceContainerHigh: Color = Color(43, 41, 48),
    surfaceContainerHighest: Color = Color(54, 52, 59),
    surfaceContainerLow: Color = Color(29, 27, 32),
    surfaceContainerLowest: Color = Color(15, 13, 19),
    surfaceDim: Color = Color(20, 18, 24),
) = ColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer,
    inversePrimary = inversePrimary,
    secondary = secondary,
    onSecondary = onSecondary,
    secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary,
    onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer,
    onTertiaryContainer = onTertiaryContainer,
    background = background,
    onBackground = onBackground,
    surface = surface,
    onSurface = onSurface,
    surfaceVariant = surfaceVariant,
    onSurfaceVariant = onSurfaceVariant,
    surfaceTint = surfaceTint,
    inverseSurface = inverseSurface,
    inverseOnSurface = inverseOnSurface,
    error = error,
    onError = onError,
    errorContainer = errorContainer,
    onErrorContainer = onErrorContainer,
    outline = outline,
    outlineVariant = outlineVariant,
    scrim = scrim,
    surfaceBright = surfaceBright,
    surfaceContainer = surfaceContainer,
    surfaceContainerHigh = surfaceContainerHigh,
    surfaceContainerHighest = surfaceContainerHighest,
    surfaceContainerLow = surfaceContainerLow,
    surfaceContainerLowest = surfaceContainerLowest,
    surfaceDim = surfaceDim,
)
