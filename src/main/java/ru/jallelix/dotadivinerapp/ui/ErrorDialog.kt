/*
 * Shows a modal error dialog whenever the caller passes a non-null message, and draws nothing when
 * it is null. When logging is on, a details button reveals the tail of the app log under the
 * message, and a copy button puts either the message alone or the message plus the full log on the
 * clipboard. The caller owns visibility: both dismissing the dialog and the Ok button only call
 * onDismiss, and the dialog stays until the caller passes null.
 */
package ru.jallelix.dotadivinerapp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.jallelix.dotadivinerapp.utils.Logger

@Composable
fun ErrorDialog(errorMessage: String?, onDismiss: () -> Unit) {
    if (errorMessage != null) {
        val clipboardManager = LocalClipboardManager.current
        // Read on every recomposition, so this flag alone decides whether the details and copy
        // buttons exist at all.
        val isLoggingEnabled = Logger.isLoggingEnabled()
        // Local state to show/hide logs, resetting on new dialog instance
        var showLogs by remember { mutableStateOf(false) }

        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("Ошибка") },
            text = {
                Column(modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp)) {
                    Text(
                        text = errorMessage,
                        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                    )
                    // Both flags must hold, so logs stay hidden when logging is off even if
                    // showLogs was set earlier.
                    if (isLoggingEnabled && showLogs) {
                        Spacer(modifier = Modifier.height(16.dp))
                        HorizontalDivider()
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "Логи приложения:",
                            style = MaterialTheme.typography.labelMedium
                        )
                        // Show last 2000 chars of logs
                        val recentLogs =
                            Logger.getLogsAsString().takeLast(2000)
                        // Only the last 2000 characters are shown: a 5000-character log shows
                        // characters 3000 to 4999, and a shorter log is shown whole.
                        Text(
                            text = recentLogs,
                            style = MaterialTheme.typography.bodySmall,
                            modifier =
                                Modifier.fillMaxWidth()
                                    .heightIn(max = 200.dp)
                                    .verticalScroll(rememberScrollState())
                        )
                    }
                }
            },
            confirmButton = {
                Row {
                    if (isLoggingEnabled) {
                        // Nothing in this dialog sets showLogs back to false, so this button
                        // disappears for good once pressed.
                        if (!showLogs) {
                            TextButton(onClick = { showLogs = true }) {
                                Text("Подробнее") // "More details"
                            }
                        }

                        // Once details are open, the copied text holds the whole log, not the
                        // 2000-character tail shown on screen.
                        TextButton(
                            onClick = {
                                val textToCopy =
                                    if (showLogs) {
                                        "Ошибка: $errorMessage\n\nЛоги:\n${Logger.getLogsAsString()}"
                                    } else {
                                        errorMessage
                                    }
                                clipboardManager.setText(AnnotatedString(textToCopy))
                            }
                        ) { Text("Копировать") }
                    }

                    // This button has no logic of its own: the dialog closes only when the caller,
                    // on onDismiss, stops passing a message.
                    TextButton(onClick = onDismiss) { Text("Ok") }
                }
            }
        )
    }
}
