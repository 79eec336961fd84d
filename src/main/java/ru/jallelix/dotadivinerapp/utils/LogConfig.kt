package ru.jallelix.dotadivinerapp.utils

/**
 * Compile-time constants are inlined at each use, so changing them needs a rebuild.
 */
object LogConfig {
    // Главный переключатель для логирования
    const val ENABLE_LOGGING = false // По умолчанию выключено

    // Настройки для разных уровней логирования
    const val ENABLE_FILE_LOGGING = true
    const val ENABLE_CONSOLE_LOGGING = true

    // Настройки для ограничений
    const val MAX_LOGS_IN_MEMORY = 1000
    const val MAX_LOG_FILE_SIZE_MB = 10
}
