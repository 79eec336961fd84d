/*
 * Runs the full App, or HomeScreen alone, against StandIn in the program's window size and checks
 * the home flows. These cover demo and token registration, spending trial usages, the demo
 * fallback, the match list, the admin button and link opening. A UriHandler records every URL in
 * opened instead of launching anything. The restarts counter, read inside key, rebuilds App over
 * the same repositories to act as a relaunch. Each test resets StandIn first, so stored pairs and
 * server answers start over.
 */
package ru.jallelix.dotadivinerapp.ui.home

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runDesktopComposeUiTest
import kotlinx.coroutines.runBlocking
import ru.jallelix.dotadivinerapp.App
import ru.jallelix.dotadivinerapp.data.AuthRepository
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.HistoryRepository
import ru.jallelix.dotadivinerapp.data.LiveMatchApi
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.standin.StandIn
import ru.jallelix.dotadivinerapp.ui.home.screens.HomeScreen
import ru.jallelix.dotadivinerapp.ui.navigation.Home
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/** Home: the whole App in the program's window size against the stand-in. */
@OptIn(ExperimentalTestApi::class)
class HomeScreenTest {
    /**
     * Computed once per test instance. The demo token is derived from the device id, and the tests
     * compare stored pairs against both values.
     */
    private val device = DeviceIdProvider.getDeviceId()
    private val demoToken = "demo_token_$device"
    private val botHint = "Get a token from the Telegram bot"

    /** URLs handed to the URL opener. */
    private val opened = mutableListOf<String>()
    /**
     * Held as Compose state, so incrementing it mid-test triggers recomposition. key(restarts)
     * then discards everything App had remembered.
     */
    private var restarts by mutableStateOf(0)

    /** App as Main.kt starts it; [restarts] changing starts it again on the same database. */
    private fun ComposeUiTest.startApp(auth: AuthRepository, history: HistoryRepository) =
        setContent {
            // Supplying the recorder through LocalUriHandler makes every openUri from the App land
            // in opened.
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { opened += uri }
            }) { key(restarts) { App(history, auth) } }
        }

    /** Stand-in reset, this device's demo pair stored with [usages], App started. */
    private fun ComposeUiTest.homeWithPair(usages: Int, demoAvailable: Boolean = false): AuthRepository {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        // Saved before startApp, so the first composition already finds the pair. It holds the
        // device, its token, a true flag, the usage count and whether a demo is available.
        runBlocking { auth.saveAuthPair(AuthPair(device, demoToken, true, usages, demoAvailable)) }
        startApp(auth, history)
        // Waiting for the substring "Trial" means the home screen has finished reading the stored
        // pair.
        waitForText("Trial")
        return auth
    }

    /**
     * substring = true lets one call match texts that embed a count, such as a trial line with its
     * usages.
     */
    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** The first interesting match, as the stand-in lists it now. */
    private fun firstGoodMatch() = runBlocking { LiveMatchApi().getGoodMatches(RegisterModel(device, demoToken, "test")) }
        .getOrThrow().matches.first()

    /**
     * single() fails unless exactly one pair is stored, so a duplicate save would also fail the
     * test.
     */
    private fun stored(auth: AuthRepository) = runBlocking { auth.getAuthPair() }.single()

    // The demo button registers this device's demo token, stores the pair and says how
    // many usages are left; the next start shows the trial text.
    @Test
    fun demoButtonStoresThePairAndTheNextStartShowsTheTrial() = runDesktopComposeUiTest(480, 854) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        startApp(auth, history)
        onNodeWithText("Demo").performClick()
        waitForText("Demo started, 3 usages left")
        // The stored pair must hold the device, the demo token, true, 3 usages and no further demo
        // available.
        assertEquals(AuthPair(device, demoToken, true, 3, false), stored(auth))

        // The relaunch must rebuild the trial text from the stored pair alone, and the Demo button
        // must be gone.
        restarts++
        waitForText("Trial, 3 usages left")
        onAllNodesWithText("Demo").assertCountEquals(0)
    }

    // A blank token shows the hint and opens the bot a second later; a bought token is
    // refused by the stand-in and its text, mapped, fills the error dialog; nothing is stored.
    @Test
    fun tokenRegistrationHintsOnBlankAndShowsTheRefusal() = runDesktopComposeUiTest(480, 854) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        startApp(auth, history)
        onNodeWithText("Register").performClick()
        waitForText(botHint)
        // Right after the hint appears nothing has been opened yet, because the link opens only
        // after a delay.
        assertTrue(opened.isEmpty())
        // Waits for that delayed open; the bot link must be the only recorded entry.
        waitUntil(timeoutMillis = 15_000) { opened == listOf("https://t.me/ExampleTokenBot?start=tokenfrommobile") }
        onNodeWithText("Ok").performClick()

        onNode(hasSetTextAction()).performTextInput("bought_token")
        onNodeWithText("Register").performClick()
        waitForText(botHint)
        // Moving the clock past the delay shows that the refused token triggers no second open, so
        // opened keeps one entry.
        mainClock.advanceTimeBy(2_000)
        assertEquals(1, opened.size)
        // The refusal leaves the repository with no pair at all.
        assertTrue(runBlocking { auth.getAuthPair() }.isEmpty())
    }

    // The trial button spends one local usage.
    @Test
    fun trialButtonSpendsOneUsage() = runDesktopComposeUiTest(480, 854) {
        val auth = homeWithPair(usages = 3)
        waitForText("Trial, 3 usages left")
        onNodeWithText("Trial").performClick()
        waitForText("Trial, 2 usages left")
        // The decrement is persisted, not only shown: 3 becomes 2 in the stored pair.
        assertEquals(2, stored(auth).usages_remaining)
    }

    // Spent trial: a demo still available is asked for (`getDemo`) and becomes the count.
    @Test
    fun spentTrialTakesTheNewDemoWhileOneIsAvailable() = runDesktopComposeUiTest(480, 854) {
        // Zero usages with a demo still available is the case where the trial click asks for a new
        // demo.
        val auth = homeWithPair(usages = 0, demoAvailable = true)
        onNodeWithText("Trial").performClick()
        waitForText("Demo started, 3 usages left")
        assertEquals(3, stored(auth).usages_remaining)
        // The count becomes 3 and the flag turns false, so the same demo cannot be taken again.
        assertFalse(stored(auth).isDemoAvailable)
    }

    // Spent trial without a demo to take: the support text. `getDemo` is refused once the
    // device's demo is taken.
    @Test
    fun spentTrialWithoutADemoPointsToSupport() = runDesktopComposeUiTest(480, 854) {
        val auth = homeWithPair(usages = 0)
        onNodeWithText("Trial").performClick()
        waitForText("Contact the support for help")
        assertEquals(0, stored(auth).usages_remaining)

        // The first getDemo succeeds with 3 usages. The second fails, because StandIn refuses once
        // this device has taken its demo.
        assertEquals(3, runBlocking { auth.getDemo() }.getOrThrow())
        assertTrue(runBlocking { auth.getDemo() }.isFailure)
    }

    // The interesting matches are listed and a row opens its live match (the screen alone:
    // the graph's navigation is not torn down cleanly by the test window).
    @Test
    fun interestingMatchesAreListedAndOneOpensItsLiveMatch() = runDesktopComposeUiTest(480, 854) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        runBlocking { auth.saveAuthPair(AuthPair(device, demoToken, true, 3, false)) }
        var openedMatch: Long? = null
        // HomeScreen is composed directly, with no-ops for the other callbacks; the fifth callback
        // receives the match id.
        setContent { HomeScreen(Home, {}, {}, {}, { openedMatch = it }, MainViewModel(history, auth)) }
        val first = firstGoodMatch()
        waitForText(first.radiantTeam)
        // onFirst is used because the team name may appear in more than one node.
        onAllNodesWithText(first.radiantTeam).onFirst().performClick()
        assertEquals(first.matchId, openedMatch)
    }

    // The Admin button shows only when the stand-in names this device.
    @Test
    fun adminButtonShowsOnlyForTheAdminDevice() = runDesktopComposeUiTest(480, 854) {
        homeWithPair(usages = 3)
        waitForText(firstGoodMatch().radiantTeam)
        onAllNodesWithText("Admin").assertCountEquals(0)

        // After the reset StandIn names this device as admin, and the restart makes App ask again.
        StandIn.reset(adminDevice = device)
        restarts++
        waitForText("Admin")
    }

    // The bot, guide and support links open through the URL opener.
    @Test
    fun supportLinksOpenThroughTheUrlOpener() = runDesktopComposeUiTest(480, 854) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        startApp(auth, history)
        // One text node holds several links, so clicks land at offsets: 8 px inside the right edge
        // hits the last link and 20 px inside the left edge hits the first.
        onNodeWithText("@ExampleHelper", substring = true).performTouchInput { click(centerRight - Offset(8f, 0f)) }
        val links = onNodeWithText("Guide", substring = true)
        links.performTouchInput { click(centerLeft + Offset(20f, 0f)) }
        links.performTouchInput { click(centerRight - Offset(8f, 0f)) }
        // waitForIdle lets the click handlers run before opened is read. The expected order is the
        // order of the clicks.
        waitForIdle()
        assertEquals(
            listOf("https://t.me/ExampleHelper?start=tokenfrommobile", "https://guide.service.example", "https://support.service.example"),
            opened
        )
    }
}
