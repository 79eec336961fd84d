/*
 * Sends admin requests as JSON POST bodies to three paths under ApiConfig.baseUrl, each wrapped in
 * withMirrorFailover, and returns a Result of the decoded model. A successful status is decoded
 * from the response body. Any other status throws ApiException, which carries the status code and
 * a message extracted from the body text.
 */
package ru.jallelix.dotadivinerapp.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import ru.jallelix.dotadivinerapp.entity.AdminRequest
import ru.jallelix.dotadivinerapp.entity.AdminRunRequest
import ru.jallelix.dotadivinerapp.entity.AdminScreenModel
import ru.jallelix.dotadivinerapp.entity.AdminTaskModel
import ru.jallelix.dotadivinerapp.entity.AdminTaskRequest

/**
 * Client for the admin endpoints.
 *
 * All endpoints use POST with a JSON body and go through [withMirrorFailover].
 */
class AdminApi(private val client: HttpClient = sharedClient) {

    companion object {
        /**
         * Built on first access only, then shared by every AdminApi created with the default
         * client. By default, lazy synchronizes that first creation across threads.
         */
        private val sharedClient by lazy { createHttpClient() }
    }

    /** POST `/v3/admin/screen`. */
    suspend fun getScreen(request: AdminRequest): Result<AdminScreenModel> = withMirrorFailover {
        // The URL is built inside the block, so baseUrl is read again each time the block runs.
        val response: HttpResponse = client.post("${ApiConfig.baseUrl}/v3/admin/screen") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // isSuccess accepts only 2xx codes. body() decodes into the type the Result expects, here
        // AdminScreenModel.
        if (response.status.isSuccess()) response.body()
        else throw ApiException(response.status.value, ApiException.extractMessage(response.bodyAsText()))
    }

    /** POST `/v3/admin/run`. */
    suspend fun run(request: AdminRunRequest): Result<AdminTaskModel> = withMirrorFailover {
        val response: HttpResponse = client.post("${ApiConfig.baseUrl}/v3/admin/run") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // Same status handling as getScreen, but the body is decoded as AdminTaskModel.
        if (response.status.isSuccess()) response.body()
        else throw ApiException(response.status.value, ApiException.extractMessage(response.bodyAsText()))
    }

    /** POST `/v3/admin/task`. */
    suspend fun getTask(request: AdminTaskRequest): Result<AdminTaskModel> = withMirrorFailover {
        val response: HttpResponse = client.post("${ApiConfig.baseUrl}/v3/admin/task") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // Decodes AdminTaskModel, like run, so callers can treat both replies the same way.
        if (response.status.isSuccess()) response.body()
        else throw ApiException(response.status.value, ApiException.extractMessage(response.bodyAsText()))
    }
}
