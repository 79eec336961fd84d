// Stand-in for the real game-prediction backend, which is not rebuilt here: a plain Ktor server on
// loopback that answers the program's endpoints with the program's own entity classes, computed
// from the request and the small tables in StandInTables.kt. Licence and trial stay in force: only
// a device's own demo token registers, a demo has DEMO_USAGES analyses, predictions come locked.
//
// Start: mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.StandInBackendKt \
//            -Dexec.args="[port] [--admin <deviceId>]"
package stubs

import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.receive
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.prefs.Preferences
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.jallelix.dotadivinerapp.data.MirrorModel
import ru.jallelix.dotadivinerapp.data.MirrorStore
import ru.jallelix.dotadivinerapp.data.MirrorsResponse
import ru.jallelix.dotadivinerapp.entity.AdminRequest
import ru.jallelix.dotadivinerapp.entity.AdminRunRequest
import ru.jallelix.dotadivinerapp.entity.AdminScreenModel
import ru.jallelix.dotadivinerapp.entity.AdminTaskModel
import ru.jallelix.dotadivinerapp.entity.AdminTaskRequest
import ru.jallelix.dotadivinerapp.entity.AdminButtonModel
import ru.jallelix.dotadivinerapp.entity.AutoRequestModel
import ru.jallelix.dotadivinerapp.entity.FirebaseRegisterModel
import ru.jallelix.dotadivinerapp.entity.GoodMatchesResultModel
import ru.jallelix.dotadivinerapp.entity.LiveMatchStateRequest
import ru.jallelix.dotadivinerapp.entity.LiveMatchesListModel
import ru.jallelix.dotadivinerapp.entity.LiveMatchesRequest
import ru.jallelix.dotadivinerapp.entity.LiveMatchesResultModel
import ru.jallelix.dotadivinerapp.entity.ManualAnalyzeRequest
import ru.jallelix.dotadivinerapp.entity.QuavoTiaAutoModel
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.entity.RegistrationAnswerModel
import ru.jallelix.dotadivinerapp.entity.SingleMatchResultModel
import ru.jallelix.dotadivinerapp.entity.TeamRatingResultModel

/** Analyses a demo gives. */
const val DEMO_USAGES = 3

private const val TEST_PERIOD_ENDED = "Your test period has ended"
private const val NO_SUBSCRIPTION = "An active subscription is required for the analysis"
private const val TOKEN_UNKNOWN = "Token was not found in the DB"
private const val DEMO_TAKEN = "This device has already been registered for a demo"
private const val MATCH_UNKNOWN = "Match was not found in the list of live matches"

/**
 * The stand-in server. Demos (device id -> usages left) live in [demoStore], so a restart of the
 * stand-in gives no device a second demo.
 */
class StandInBackend(
    @Volatile var adminDevice: String? = null,
    private val demoStore: Preferences = Preferences.userRoot().node("stubs/standin/demos"),
) {
    /** Own address, e.g. http://127.0.0.1:8006; also the only mirror /v3/mirrors lists. */
    lateinit var baseUrl: String
        private set

    /** Texts received on /v2/multiplatform_senderror. */
    val receivedErrors = CopyOnWriteArrayList<String>()

    private val polls = ConcurrentHashMap<Long, Int>()
    private val tasks = ConcurrentHashMap<Long, AdminTaskModel>()
    private val taskPolls = ConcurrentHashMap<Long, Int>()
    private val taskArgs = ConcurrentHashMap<Long, String>()
    private val nextTaskId = AtomicLong(1)

    /** Starts on 127.0.0.1 ([port] 0 = any free port) and returns [baseUrl]. */
    fun start(port: Int): String {
        val started = embeddedServer(CIO, port = port, host = "127.0.0.1") { routes() }.start(wait = false)
        val realPort = runBlocking { started.engine.resolvedConnectors().first().port }
        baseUrl = "http://127.0.0.1:$realPort"
        return baseUrl
    }

    /** Forgets every device's demo, the tasks, match clocks and errors; sets the admin device. */
    @Synchronized
    fun reset(adminDevice: String? = null) {
        demoStore.clear()
        demoStore.flush()
        polls.clear()
        tasks.clear()
        taskPolls.clear()
        taskArgs.clear()
        receivedErrors.clear()
        this.adminDevice = adminDevice
    }

    /** Usages left of a registered demo, or null when [token] is not the device's own demo token. */
    @Synchronized
    private fun usagesLeft(uid: String, token: String): Int? =
        if (token == "demo_token_$uid") demoStore.get(uid, null)?.toIntOrNull() else null

    @Synchronized
    private fun storeUsages(uid: String, usages: Int) {
        demoStore.put(uid, usages.toString())
        demoStore.flush()
    }

    /** Spends one usage: the usages left after it, or null when there is none to spend. */
    @Synchronized
    private fun spend(uid: String, token: String): Int? {
        val left = usagesLeft(uid, token) ?: return null
        if (left <= 0) return null
        storeUsages(uid, left - 1)
        return left - 1
    }

    @Synchronized
    private fun register(request: RegisterModel): Pair<HttpStatusCode, RegistrationAnswerModel> = when {
        // The real service sells every other token; the stand-in has none to sell.
        request.token != "demo_token_${request.uid}" ->
            HttpStatusCode.Forbidden to RegistrationAnswerModel(false, TOKEN_UNKNOWN, false, 0, false)
        usagesLeft(request.uid, request.token) != null ->
            HttpStatusCode.Conflict to RegistrationAnswerModel(false, DEMO_TAKEN, false, 0, false)
        else -> {
            storeUsages(request.uid, DEMO_USAGES)
            HttpStatusCode.OK to RegistrationAnswerModel(true, "Demo registered", true, DEMO_USAGES, false)
        }
    }

    /** Why no analysis is given to this token: the trial is spent, or it has no subscription. */
    private fun refusal(uid: String, token: String): String =
        if (usagesLeft(uid, token) != null) TEST_PERIOD_ENDED else NO_SUBSCRIPTION

    /** Game time of a match now; each state poll moves it on by half a minute. */
    private fun timeOf(match: StandInMatch) = match.startTime + 30 * (polls[match.id] ?: 0)

    private fun now() = System.currentTimeMillis() / 1000

    private fun isAdmin(uid: String) = adminDevice != null && uid == adminDevice

    private fun runTask(request: AdminRunRequest): AdminTaskModel {
        val task = AdminTaskModel(nextTaskId.getAndIncrement(), request.command)
        tasks[task.taskId] = task
        taskArgs[task.taskId] = request.args
        return task
    }

    /** A task is queued, running at the first poll and finished at the second. */
    private fun pollTask(id: Long): AdminTaskModel? {
        val task = tasks[id] ?: return null
        val args = taskArgs[id]
        val count = taskPolls.merge(id, 1) { a, b -> a + b }!!
        val next = when {
            task.isFinished -> task
            count < 2 -> task.copy(status = "running")
            adminSections.none { section -> section.items.any { it.id == task.command } } ->
                task.copy(status = AdminTaskModel.STATUS_FAILED, result = "Unknown command: ${task.command}")
            else -> task.copy(
                status = AdminTaskModel.STATUS_DONE,
                result = "Command \"${task.command}\" finished" + (args?.takeIf { it.isNotBlank() }?.let { " for: $it" } ?: ""),
                buttons = listOf(AdminButtonModel("Run again", task.command)),
            )
        }
        tasks[id] = next
        return next
    }

    private suspend fun ApplicationCall.refuse(status: HttpStatusCode, message: String) =
        respond(status, buildJsonObject { put("detail", message) })

    private fun Application.routes() {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; encodeDefaults = true }) }
        routing {
            get("/v3/mirrors") { call.respond(MirrorsResponse(listOf(MirrorModel(baseUrl, 0)))) }

            post("/v2/multiplatform_register") {
                val (status, answer) = register(call.receive<RegisterModel>())
                call.respond(status, answer)
            }
            post("/v2/multiplatform_analyze") {
                val request = call.receive<ManualAnalyzeRequest>()
                val left = spend(request.uid, request.apiToken)
                call.respond(
                    if (left == null) zeroAnalysis(refusal(request.uid, request.apiToken), 0)
                    else analysisOf(request.radiantHeroesId, request.direHeroesId, "", left)
                )
            }
            post("/v2/multiplatform_analyze_url") {
                val request = call.receive<AutoRequestModel>()
                val uid = request.uid.orEmpty()
                val matchId = Regex("\\d+").findAll(request.url).lastOrNull()?.value?.toLongOrNull()
                val match = matchTable.find { it.id == matchId }
                val left = if (match == null) null else spend(uid, request.token)
                val figures = when {
                    match == null -> zeroAnalysis(MATCH_UNKNOWN, usagesLeft(uid, request.token) ?: 0)
                    left == null -> zeroAnalysis(refusal(uid, request.token), 0)
                    else -> analysisOf(match.radiantHeroes, match.direHeroes, "", left)
                }
                call.respond(
                    QuavoTiaAutoModel(
                        figures.radiant_winrate, figures.dire_winrate, figures.radiant_chart, figures.dire_chart,
                        figures.radiant_efficiency, figures.dire_efficiency, figures.radiant_synergy, figures.dire_synergy,
                        figures.radiant_counterpick, figures.dire_counterpick, figures.radiant_mobility, figures.dire_mobility,
                        figures.radiant_durability, figures.dire_durability, figures.message, figures.usages_remaining,
                        match?.radiantHeroes.orEmpty(), match?.direHeroes.orEmpty(),
                        match?.radiant.orEmpty(), match?.dire.orEmpty(), match?.championship.orEmpty()
                    )
                )
            }
            // Meta is open to the preview token and to everyone else alike.
            post("/v2/multiplatform_getmeta") {
                call.respond(metaTable)
            }
            post("/v2/multiplatform_firebase_register") {
                call.respond(call.receive<FirebaseRegisterModel>().firebaseToken.isNotBlank())
            }
            post("/v2/multiplatform_getgoodmatches") {
                call.respond(GoodMatchesResultModel(interesting { timeOf(it) }.map { "${it.radiant} vs ${it.dire}" }))
            }
            post("/v2/multiplatform_getlivematches") {
                call.respond(LiveMatchesResultModel(matchTable.map {
                    SingleMatchResultModel(it.id, it.radiant, it.dire, it.radiantHeroes, it.direHeroes)
                }))
            }
            post("/v2/multiplatform_senderror") {
                val text = call.receiveText()
                receivedErrors += runCatching { Json.decodeFromString<String>(text) }.getOrDefault(text)
                call.respondText("ok")
            }

            post("/v3/good_matches") {
                call.respond(LiveMatchesListModel(interesting { timeOf(it) }.map { it.shortAt(timeOf(it)) }, now()))
            }
            post("/v3/live_matches") {
                val request = call.receive<LiveMatchesRequest>()
                val matches = matchTable.filter { !request.onlyNotable || it.spectators >= NOTABLE_SPECTATORS }
                call.respond(LiveMatchesListModel(matches.map { it.shortAt(timeOf(it)) }, now()))
            }
            post("/v3/league_matches") {
                val matches = matchTable.filter { it.leagueId != 0L }
                call.respond(LiveMatchesListModel(matches.map { it.shortAt(timeOf(it)) }, now()))
            }
            post("/v3/live_match_state") {
                val request = call.receive<LiveMatchStateRequest>()
                val match = matchTable.find { it.id == request.matchId }
                    ?: return@post call.refuse(HttpStatusCode.NotFound, MATCH_UNKNOWN)
                polls.merge(match.id, 1) { a, b -> a + b }
                call.respond(match.stateAt(timeOf(match), now()))
            }
            post("/v3/team_rating") {
                call.respond(TeamRatingResultModel(teamRating(now()), now()))
            }

            post("/v3/admin/screen") {
                val request = call.receive<AdminRequest>()
                call.respond(AdminScreenModel(if (isAdmin(request.uid)) adminSections else emptyList()))
            }
            post("/v3/admin/run") {
                val request = call.receive<AdminRunRequest>()
                if (!isAdmin(request.uid)) return@post call.refuse(HttpStatusCode.Forbidden, "Admin rights are required")
                call.respond(runTask(request))
            }
            post("/v3/admin/task") {
                val request = call.receive<AdminTaskRequest>()
                if (!isAdmin(request.uid)) return@post call.refuse(HttpStatusCode.Forbidden, "Admin rights are required")
                val task = pollTask(request.taskId)
                    ?: return@post call.refuse(HttpStatusCode.NotFound, "Task ${request.taskId} was not found")
                call.respond(task)
            }
        }
    }
}

/**
 * `[port] [--admin <deviceId>]`: starts the stand-in on 127.0.0.1 (port 8006 by default) and
 * stores its address as the program's working mirror, so the program started afterwards talks to it.
 */
fun main(args: Array<String>) {
    val adminIndex = args.indexOf("--admin")
    val admin = if (adminIndex >= 0) args.getOrNull(adminIndex + 1) else null
    val port = args.filterIndexed { i, _ -> adminIndex < 0 || i < adminIndex || i > adminIndex + 1 }
        .firstOrNull()?.toIntOrNull() ?: 8006
    val url = StandInBackend(admin).start(port)
    // The program's own store; ApiConfig takes the working mirror only when it is in its list.
    MirrorStore.save(url)
    MirrorStore.saveList(url)
    Preferences.userRoot().node("ru/jallelix/quavotia").flush()
    println("Stand-in backend on $url (admin device: ${admin ?: "none"}); stored as the working mirror")
    Thread.currentThread().join()
}
