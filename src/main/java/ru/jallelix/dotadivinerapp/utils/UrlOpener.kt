package ru.jallelix.dotadivinerapp.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler

/**
 * Returns a callback that opens a URL with the current [LocalUriHandler],
 * logging failures instead of throwing.
 */
@Composable
fun rememberUrlOpener(): (String) -> Unit {
    val uriHandler = LocalUriHandler.current
    // Keyed on the handler, so a new callback is built whenever a different handler is provided.
    return remember(uriHandler) {
        { url: String ->
            try {
                uriHandler.openUri(url)
            } catch (e: Exception) {
                // Failures are only logged; the caller gets no result.
                Logger.e("UrlOpener", "Failed to open URL: $url", e)
            }
        }
    }
}
