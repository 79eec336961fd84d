package ru.jallelix.dotadivinerapp.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import ru.jallelix.dotadivinerapp.utils.Logger

/**
 * Sends a JSON POST request to [path] on the active mirror ([ApiConfig.baseUrl]).
 * Throws [ApiException] with the HTTP code on non-2xx responses.
 */
suspend inline fun <reified T> HttpClient.postChecked(path: String, requestBody: Any): T {
    // Mirror URLs carry no trailing slash, so path is expected to start with "/".
    val response = post(ApiConfig.baseUrl + path) {
        contentType(ContentType.Application.Json)
        setBody(requestBody)
    }
    if (!response.status.isSuccess()) {
        throw ApiException(response.status.value, ApiException.extractMessage(response.bodyAsText()))
    }
    return response.body()
}

/** GET counterpart of [postChecked]. */
suspend inline fun <reified T> HttpClient.getChecked(path: String): T {
    val response = get(ApiConfig.baseUrl + path)
    if (!response.status.isSuccess()) {
        throw ApiException(response.status.value, ApiException.extractMessage(response.bodyAsText()))
    }
    return response.body()
}

/**
 * Runs [apiCall] with mirror failover: on transport errors switches to the next
 * mirror and retries (one attempt per mirror). HTTP errors (ApiException) are
 * returned immediately — they mean the server was reached successfully.
 */
suspend fun <T> withMirrorFailover(apiCall: suspend () -> T): Result<T> {
    // Stays null only when the mirror list is empty, in which case the loop never runs.
    var lastError: Exception? = null
    // After every mirror fails, the index has advanced once per mirror and wrapped back to where
    // it began.
    repeat(ApiConfig.mirrors.size) {
        try {
            val result = apiCall()
            ApiConfig.rememberWorkingMirror()
            return Result.success(result)
        } catch (e: ApiException) {
            ApiConfig.rememberWorkingMirror()
            return Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.w("ApiCall", "Зеркало ${ApiConfig.baseUrl} не ответило: ${e.message}")
            lastError = e
            // With one mirror there is nothing to switch to, so the first transport error is
            // returned.
            if (!ApiConfig.hasFallback) return Result.failure(e)
            ApiConfig.switchToNextMirror()
        }
    }
    return Result.failure(lastError ?: IllegalStateException("no mirrors configured"))
}
