/*
 * Builds a WindowSize in pixels in one of two ways: directly from layout Constraints, or inside a
 * BoxWithConstraints that measures its available space and passes the result to a content lambda.
 */
package ru.jallelix.dotadivinerapp.ui.utils

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints

/**
 * Функция для создания WindowSize из constraints
 */
@Composable
fun rememberWindowSizeFromConstraints(constraints: Constraints): WindowSize {
    return WindowSize(
        width = constraints.maxWidth,
        height = constraints.maxHeight
    )
}

/**
 * Композабл для предоставления информации о размере окна
 */
@Composable
fun WindowSizeProvider(
    content: @Composable (WindowSize) -> Unit
) {
    BoxWithConstraints {
        val density = LocalDensity.current
        
        // maxWidth and maxHeight are in dp, and roundToPx converts them using the current density;
        // for example, 360dp at density 2.0 becomes 720px.
        val windowSize = WindowSize(
            width = with(density) { maxWidth.roundToPx() },
            height = with(density) { maxHeight.roundToPx() }
        )
        
        content(windowSize)
    }
}
