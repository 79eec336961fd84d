/*
 * Checks how the API clients walk ApiConfig.mirrors when requests fail. Each test builds a client
 * on a Ktor MockEngine that records the mirror prefix of every request. It then compares that
 * record with the mirrors expected, the active mirror in ApiConfig and what MirrorStore saved. The
 * starting mirror and the stored one are read when the class is built and restored after each
 * test, because failover changes shared state that later tests rely on.
 */
package ru.jallelix.dotadivinerapp.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandler
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Test
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.entity.TeamRatingResultModel

/** Mirror failover, on a mock client whose requests never leave the process. */
class ApiFailoverTest {
    private val startMirror = ApiConfig.baseUrl
    private val storedMirror = MirrorStore.load()
    private val register = RegisterModel("device", "demo_token_device", "Desktop")

    @After
    fun restoreMirror() {
        ApiConfig.preferMirror(startMirror)
        // When no mirror was stored at the start, MirrorStore is left as the test left it.
        storedMirror?.let { MirrorStore.save(it) }
    }

    /** A client on [handler]; [seen] collects the mirror of every request. */
    private fun liveApi(seen: MutableList<String>, handler: MockRequestHandler) = LiveMatchApi(
        HttpClient(MockEngine { request ->
            seen += request.url.toString().substringBefore("/v3/")
            // The prefix before /v3/ is recorded before the handler runs, so a request whose
            // handler throws still counts as an attempt.
            handler(this, request)
        }) { install(ContentNegotiation) { json() } }
    )

    private val jsonHeaders = headersOf(HttpHeaders.ContentType, "application/json")

    @Test
    fun transportErrorRetriesOnTheNextMirrorAndRemembersIt() = runBlocking {
        val seen = mutableListOf<String>()
        val api = liveApi(seen) {
            // Only the first request fails: seen already holds one entry when the handler runs for
            // it.
            if (seen.size == 1) throw IOException("Connection refused")
            respond(Json.encodeToString(TeamRatingResultModel(emptyList(), 7)), headers = jsonHeaders)
        }
        // The mirror after the start one, wrapping around. With three mirrors and the start at
        // index 2, it is index 0.
        val next = ApiConfig.mirrors[(ApiConfig.mirrors.indexOf(startMirror) + 1) % ApiConfig.mirrors.size]

        assertEquals(7, api.getTeamRating(register).getOrThrow().updatedAt)
        assertEquals(listOf(startMirror, next), seen)
        assertEquals(next, ApiConfig.baseUrl)
        // The mirror that answered is both made active and saved to MirrorStore.
        assertEquals(next, MirrorStore.load())
    }

    @Test
    fun everyMirrorIsTriedOnceThenTheLastErrorComesBack() = runBlocking {
        val seen = mutableListOf<String>()
        val api = liveApi(seen) { throw IOException("down") }

        assertIs<IOException>(api.getTeamRating(register).exceptionOrNull())
        // Sorting by list position turns this into a set comparison with counts: every mirror
        // appears exactly once, whatever order the failover used.
        assertEquals(ApiConfig.mirrors, seen.sortedBy { ApiConfig.mirrors.indexOf(it) })
        // A total failure leaves the active mirror where it started.
        assertEquals(startMirror, ApiConfig.baseUrl)
    }

    @Test
    fun httpErrorComesBackAtOnceWithTheBackendMessage() = runBlocking {
        val seen = mutableListOf<String>()
        val api = liveApi(seen) {
            respond("""{"detail":"No requests left","message":"other"}""", HttpStatusCode.PaymentRequired, jsonHeaders)
        }

        val error = assertIs<ApiException>(api.getTeamRating(register).exceptionOrNull())
        assertEquals(402, error.statusCode)
        assertEquals("No requests left", error.backendMessage)
        // A single entry shows the 402 answer was not retried on another mirror, and
        // backendMessage is taken from detail, not from message.
        assertEquals(listOf(startMirror), seen)
    }

    // A cancelled caller is no dead mirror: both failovers let the cancellation through at once.
    @Test
    fun cancellationIsNotRetriedOnTheNextMirror() = runBlocking {
        val api = QuavoTiaAPI()
        // The same check runs on both failover paths: the withMirrorFailover helper and
        // QuavoTiaAPI.safeApiCall.
        listOf<suspend (suspend () -> Unit) -> Result<Unit>>({ withMirrorFailover(it) }, { api.safeApiCall(it) }).forEach { failover ->
            var attempts = 0
            var returned: Result<Unit>? = null
            // UNDISPATCHED runs the block up to awaitCancellation before launch returns, so the
            // one attempt is made before cancelAndJoin. returned staying null shows the failover
            // rethrew the cancellation instead of wrapping it in a Result.
            launch(start = CoroutineStart.UNDISPATCHED) { returned = failover { attempts++; awaitCancellation() } }.cancelAndJoin()
            assertEquals(1, attempts)
            assertNull(returned)
        }
    }

    @Test
    fun safeApiCallEndsWithAFriendlyMessage() = runBlocking {
        val api = QuavoTiaAPI()
        var calls = 0
        val refused = api.safeApiCall<Unit> { calls++; throw ConnectException("Connection refused") }
        assertEquals("Сервер недоступен. Проверьте интернет-соединение.", refused.exceptionOrNull()?.message)
        // One call per mirror: a refused connection moves through the whole list before the
        // message is built.
        assertEquals(ApiConfig.mirrors.size, calls)
        assertEquals(startMirror, ApiConfig.baseUrl)

        val unknownHost = api.safeApiCall<Unit> { throw UnknownHostException("mirror") }
        assertEquals("Не удается найти сервер. Проверьте интернет-соединение.", unknownHost.exceptionOrNull()?.message)
        val badBody = api.safeApiCall<Unit> { error("bad body") }
        // Any other exception gets a generic prefix in front of its own message.
        assertEquals("Неизвестная ошибка: bad body", badBody.exceptionOrNull()?.message)
    }
}
