/*
 * Fetches the mirror list and, on success, passes its URLs sorted by ascending priority to
 * ApiConfig; failures are only logged.
 */
package ru.jallelix.dotadivinerapp.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

import ru.jallelix.dotadivinerapp.utils.Logger

/**
 * Актуализация списка зеркал с сервера (`/v3/mirrors`): зеркала сортируются по приоритету
 * и передаются в [ApiConfig.applyMirrors].
 */
class MirrorsApi(private val client: HttpClient = sharedClient) {

    suspend fun refresh() {
        withMirrorFailover {
            val response = client.get("${ApiConfig.baseUrl}/v3/mirrors")
            // Non-2xx statuses become an ApiException with the status code and a message extracted
            // from the body.
            if (response.status.isSuccess()) response.body<MirrorsResponse>()
            else throw ApiException(response.status.value, ApiException.extractMessage(response.bodyAsText()))
        }.onSuccess { response ->
            val urls = response.mirrors.sortedBy { it.priority }.map { it.url }
            // With priorities 2 and 1, for example, the priority-1 URL comes first.
            ApiConfig.applyMirrors(urls)
            Logger.d(TAG, "Список зеркал обновлён: ${urls.size}")
        }.onFailure {
            Logger.w(TAG, "Список зеркал не обновился: ${it.message}")
        }
    }

    companion object {
        private const val TAG = "MirrorsApi"
        /**
         * Built on first access, that is, when a MirrorsApi is created without its own client.
         */
        private val sharedClient by lazy { createHttpClient() }
    }
}
