/*
 * Routes the d, i, w and e calls into one private log function, which drops every level except
 * ERROR. Error lines go to standard output with a local timestamp, the level name and the tag,
 * followed by the exception's message and stack trace if one was given. The log-access and
 * enablement methods return fixed empty or false values.
 */
package ru.jallelix.dotadivinerapp.utils

import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object Logger {
    data class LogEntry(
        val timestamp: String,
        val level: LogLevel,
        val tag: String,
        val message: String,
        val exception: Throwable? = null
    )

    enum class LogLevel {
        DEBUG, INFO, WARN, ERROR
    }

    private val logs = mutableListOf<LogEntry>()

    fun d(tag: String, message: String) {
        log(LogLevel.DEBUG, tag, message)
    }

    fun i(tag: String, message: String) {
        log(LogLevel.INFO, tag, message)
    }

    fun w(tag: String, message: String, exception: Throwable? = null) {
        log(LogLevel.WARN, tag, message, exception)
    }

    fun e(tag: String, message: String, exception: Throwable? = null) {
        log(LogLevel.ERROR, tag, message, exception)
    }

    /**
     * The early return means DEBUG, INFO and WARN calls produce no output, even w calls that pass
     * an exception.
     */
    private fun log(level: LogLevel, tag: String, message: String, exception: Throwable? = null) {
        // Обрабатываются только ошибки
        if (level != LogLevel.ERROR) {
            return
        }

        // If resolving the system default time zone throws, the timestamp falls back to UTC;
        // toString gives an ISO-8601 local date-time.
        val timestamp = try {
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toString()
        } catch (e: Exception) {
            Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()
        }

        val logEntry = LogEntry(timestamp, level, tag, message, exception)

        if (level == LogLevel.ERROR) {
            // For example, tag "Net" and message "timeout" are printed as "[timestamp] ERROR/Net:
            // timeout" after the prefix.
            val logMessage = "[$timestamp] ${level.name}/$tag: $message"
            when (level) {
                LogLevel.DEBUG -> println("\ud83d\udc1b $logMessage")
                LogLevel.INFO -> println("\u2139\ufe0f $logMessage")
                LogLevel.WARN -> println("\u26a0\ufe0f $logMessage")
                LogLevel.ERROR -> {
                    println("\u274c $logMessage")
                    // The exception lines follow the main line, so a null exception leaves just
                    // the single message line.
                    exception?.let {
                        println("\u274c Exception: ${it.message}")
                        println("\u274c Stack trace: ${it.stackTraceToString()}")
                    }
                }
            }
        }
    }

    fun getLogs(): List<LogEntry> {
        return emptyList()
    }

    fun getLogsAsString(): String {
        return ""
    }

    fun clearLogs() {}

    fun isLoggingEnabled(): Boolean {
        return false
    }

    // Форматирует запись лога в строку
    private fun entryToString(entry: LogEntry): CharSequence {
        val exceptionInfo = entry.exception?.let {
            "\nException: ${it.message}\nStack trace: ${it.stackTraceToString()}"
        } ?: ""
        return "[${entry.timestamp}] ${entry.level.name}/${entry.tag}: ${entry.message}$exceptionInfo"
    }
}
