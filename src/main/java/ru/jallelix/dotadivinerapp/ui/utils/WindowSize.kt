package ru.jallelix.dotadivinerapp.ui.utils

/**
 * Утилиты для работы с размерами окна
 */

/**
 * Класс для хранения информации о размере окна
 */
data class WindowSize(
    val width: Int,
    val height: Int
) {
    // Соотношение сторон (ширина/высота)
    val aspectRatio: Float get() = width.toFloat() / height.toFloat()
    
    // Проверяем, является ли соотношение сторон широким
    val isWideScreen: Boolean get() = aspectRatio > 1f
    
    // Проверяем, в ландшафтной ли ориентации
    val isLandscape: Boolean get() = aspectRatio > 1f
}
