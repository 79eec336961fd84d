package ru.jallelix.dotadivinerapp.utils

// В desktop версии запись в файл не выполняется
fun writeToFile(logEntry: Logger.LogEntry) {
}
