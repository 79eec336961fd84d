/*
 * Wraps five POST endpoints of the v3 API; each sends its argument as a JSON body and decodes a
 * successful response into the model named in its return type. All five methods share one shape:
 * the URL is built from ApiConfig.baseUrl inside the withMirrorFailover block, so it is read each
 * time the block runs. Any non-2xx status becomes an ApiException with the status code and a
 * message extracted from the body text, thrown inside that block.
 */
package ru.jallelix.dotadivinerapp.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import ru.jallelix.dotadivinerapp.entity.LiveMatchStateModel
import ru.jallelix.dotadivinerapp.entity.LiveMatchStateRequest
import ru.jallelix.dotadivinerapp.entity.LiveMatchesListModel
import ru.jallelix.dotadivinerapp.entity.LiveMatchesRequest
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.entity.TeamRatingResultModel

/**
 * Методы /live_matches, /league_matches, /good_matches, /live_match_state и /team_rating
 *
 * [client] по умолчанию — общий [sharedClient]; каждый запрос выполняется через [withMirrorFailover].
 */
class LiveMatchApi(
    private val client: HttpClient = sharedClient
) {
    companion object {
        /**
         * Created on first access, which happens only when a LiveMatchApi is built without its own
         * client; Kotlin's default lazy is synchronized, so all such instances reuse one client.
         */
        private val sharedClient by lazy { createHttpClient() }
    }

    suspend fun getLiveMatches(request: LiveMatchesRequest): Result<LiveMatchesListModel> = withMirrorFailover {
        val response = client.post("${ApiConfig.baseUrl}/v3/live_matches") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // isSuccess covers 200..299; body() infers its target type from the method's Result type
        // argument.
        if (response.status.isSuccess()) response.body()
        else {
            val code = response.status.value
            // The body is read as text only on failure, after the success branch has been ruled
            // out.
            val message = ApiException.extractMessage(response.bodyAsText())
            throw ApiException(code, message)
        }
    }

    /**
     * Takes the same request type as getLiveMatches; only the path differs.
     */
    suspend fun getLeagueMatches(request: LiveMatchesRequest): Result<LiveMatchesListModel> = withMirrorFailover {
        val response = client.post("${ApiConfig.baseUrl}/v3/league_matches") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        if (response.status.isSuccess()) response.body()
        else {
            val code = response.status.value
            val message = ApiException.extractMessage(response.bodyAsText())
            throw ApiException(code, message)
        }
    }

    /**
     * Sends a RegisterModel rather than a filter request, yet returns the same list model as the
     * two endpoints above.
     */
    suspend fun getGoodMatches(registerModel: RegisterModel): Result<LiveMatchesListModel> = withMirrorFailover {
        val response = client.post("${ApiConfig.baseUrl}/v3/good_matches") {
            contentType(ContentType.Application.Json)
            setBody(registerModel)
        }
        if (response.status.isSuccess()) response.body()
        else {
            val code = response.status.value
            val message = ApiException.extractMessage(response.bodyAsText())
            throw ApiException(code, message)
        }
    }

    suspend fun getMatchState(request: LiveMatchStateRequest): Result<LiveMatchStateModel> = withMirrorFailover {
        val response = client.post("${ApiConfig.baseUrl}/v3/live_match_state") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        if (response.status.isSuccess()) response.body()
        else {
            val code = response.status.value
            val message = ApiException.extractMessage(response.bodyAsText())
            throw ApiException(code, message)
        }
    }

    /**
     * Uses the same RegisterModel body as getGoodMatches but decodes into TeamRatingResultModel.
     */
    suspend fun getTeamRating(registerModel: RegisterModel): Result<TeamRatingResultModel> = withMirrorFailover {
        val response = client.post("${ApiConfig.baseUrl}/v3/team_rating") {
            contentType(ContentType.Application.Json)
            setBody(registerModel)
        }
        if (response.status.isSuccess()) response.body()
        else {
            val code = response.status.value
            val message = ApiException.extractMessage(response.bodyAsText())
            throw ApiException(code, message)
        }
    }
}
