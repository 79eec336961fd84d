/*
 * Runs QuavoTiaAPI calls against the StandIn backend, which is reset before every test, and checks
 * the decoded answers and the demo rules. Only the demo token registers, and a second registration
 * of the same device is refused. Each analysis spends one usage until an empty answer ends the
 * trial.
 */
package ru.jallelix.dotadivinerapp.data

import io.ktor.http.HttpStatusCode
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import ru.jallelix.dotadivinerapp.entity.AutoRequestModel
import ru.jallelix.dotadivinerapp.entity.FirebaseRegisterModel
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.entity.RequestModel
import ru.jallelix.dotadivinerapp.standin.StandIn
import ru.jallelix.dotadivinerapp.ui.analytics.isEmptyAnalysis
import stubs.DEMO_USAGES

/** The client's other calls and the trial rules, through QuavoTiaAPI against the stand-in on loopback. */
class QuavoTiaApiTest {
    private val uid = "test-device"
    private val demo = RegisterModel(uid, "demo_token_$uid", "Desktop")

    @Before
    fun setUp() {
        StandIn.reset()
    }

    @Test
    fun otherCallsReachTheBackendAndDecode() = runBlocking {
        val api = QuavoTiaAPI()
        assertTrue(api.multiplatformRegister(demo).getOrThrow().isRegistered)

        val auto = api.getAutoAnalysis(AutoRequestModel(uid, demo.token, "https://stand-in/matches/8100000001")).getOrThrow()
        assertEquals("Northern Lights", auto.radiant_team)
        assertEquals(listOf(1, 14, 41, 86, 129), auto.dire_heroes_id)
        assertFalse(auto.isEmptyAnalysis())
        // The auto analysis spends one demo usage, just as a manual one does.
        assertEquals(DEMO_USAGES - 1, auto.usages_remaining)

        assertTrue(api.multiplatformRegisterFirebase(FirebaseRegisterModel(uid, "push-token")).getOrThrow())
        assertTrue(api.getGoodMatches(demo).getOrThrow().goodmatches.all { " vs " in it })
        assertTrue(api.getLiveMatches(demo).getOrThrow().matches.any { it.match_id == 8100000001 && it.dire_team == "Red Foxes" })
        assertEquals(HttpStatusCode.OK, api.sendError("crash on start").getOrThrow().status)
        // The backend records the error text it receives, so this checks the body arrived as sent.
        assertEquals(listOf("crash on start"), StandIn.backend.receivedErrors)
    }

    @Test
    fun onlyTheDemoTokenRegistersAndTheDemoEndsAfterItsUsages() = runBlocking {
        val api = QuavoTiaAPI()
        val bought = api.multiplatformRegister(RegisterModel(uid, "bought-token", "Desktop")).getOrThrow()
        assertFalse(bought.isRegistered)
        assertEquals("Token was not found in the DB", bought.message)

        assertEquals(DEMO_USAGES, api.multiplatformRegister(demo).getOrThrow().usages_remaining)
        // Registering the same device a second time is refused.
        assertFalse(api.multiplatformRegister(demo).getOrThrow().isRegistered)
        val draft = RequestModel(uid, demo.token, listOf(1, 2, 3, 4, 5), listOf(6, 7, 8, 9, 10))
        repeat(DEMO_USAGES) {
            // Each answer reports what is left after it: the first gives DEMO_USAGES - 1 and the
            // last, at it = DEMO_USAGES - 1, gives 0.
            assertEquals(DEMO_USAGES - 1 - it, api.getAnalysis(draft).getOrThrow().usages_remaining)
        }
        // A call past the limit still succeeds at the HTTP level. The end of the trial shows only
        // in the empty analysis and its message.
        val ended = api.getAnalysis(draft).getOrThrow()
        assertTrue(ended.isEmptyAnalysis())
        assertTrue("test period has ended" in ended.message)
    }
}
