/*
 * Exercises ManualAnalysisScreen and the top-level pick and analyze functions behind it. The UI
 * tests reset the StandIn backend, empty the repositories and register a demo where needed. They
 * then either pick heroes through the search lists or preset both teams in MainViewModel, and
 * press Analyze. The checks follow the answer into the view model, the history table and the
 * stored pair's usage count, and also cover the ended trial, a missing pair and the clear button.
 * The last two tests call onAnalyzeClick and the pick functions directly on state holders, without
 * composing the screen.
 */
package ru.jallelix.dotadivinerapp.ui.analytics

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import ru.jallelix.dotadivinerapp.data.AuthRepository
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.QuavoTiaAPI
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.entity.RequestModel
import ru.jallelix.dotadivinerapp.standin.StandIn
import ru.jallelix.dotadivinerapp.ui.analytics.screens.ManualAnalysisScreen
import ru.jallelix.dotadivinerapp.ui.analytics.screens.onAnalyzeClick
import ru.jallelix.dotadivinerapp.ui.analytics.screens.onItemClickDire
import ru.jallelix.dotadivinerapp.ui.analytics.screens.onItemClickRadiant
import ru.jallelix.dotadivinerapp.ui.analytics.screens.onRadiantHeroClick
import ru.jallelix.dotadivinerapp.ui.entity.Hero
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.navigation.ManualAnalysis
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

/** The unlabelled icon buttons of the screen's header, in order: back, clear. */
private val iconButtons = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
    /**
     * Requiring neither text nor a content description keeps out labelled buttons and the hero
     * images, which carry their names.
     */
    SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)

@OptIn(ExperimentalTestApi::class)
class ManualAnalysisTest {
    // Supplies the hero list the tests search by name, to get Hero objects and their ids.
    private val heroes = HeroService()
    private val radiant = listOf("Axe", "Bane", "Lina", "Lion", "Zeus")
    private val dire = listOf("Luna", "Doom", "Tiny", "Mirana", "Viper")

    /** Registers this device's demo at the stand-in and stores the pair as Home does. */
    private fun registerDemo(auth: AuthRepository): String {
        val uid = DeviceIdProvider.getDeviceId()
        val token = "demo_token_$uid"
        // The usage count comes from the register answer, so the stored pair matches what the
        // backend granted.
        val usages = runBlocking { QuavoTiaAPI().multiplatformRegister(RegisterModel(uid, token, "test")).getOrThrow().usages_remaining }
        runBlocking { auth.saveAuthPair(AuthPair(uid, token, true, usages, false)) }
        return token
    }

    // The result callback is what the tests watch to learn that the result screen would open.
    private fun ComposeUiTest.showScreen(viewModel: MainViewModel, onResult: () -> Unit = {}) =
        setContent { ManualAnalysisScreen(ManualAnalysis, viewModel, onResult, {}) }

    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    // Search, pick five and five from the lists, Analyze: the stand-in's answer goes to the
    // view model and history, the demo usage is spent and the result screen opens.
    @Test
    fun searchPickFiveAndFiveAnalyzeOpensResult() = runComposeUiTest {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        registerDemo(auth)
        val viewModel = MainViewModel(history, auth)
        var resultOpened = false
        showScreen(viewModel) { resultOpened = true }

        onNode(hasSetTextAction()).performTextReplacement("ax")
        // Two matches mean the term filtered both lists, each showing Axe once, while Bane does
        // not match ax.
        waitUntil { onAllNodesWithContentDescription("Axe").fetchSemanticsNodes().size == 2 }
        assertTrue(onAllNodesWithContentDescription("Bane").fetchSemanticsNodes().isEmpty())
        // The left list picks for Radiant, the right one for Dire.
        (radiant.map { it to 0 } + dire.map { it to 1 }).forEach { (name, list) ->
            onNode(hasSetTextAction()).performTextReplacement(name)
            // Waiting for two nodes makes sure both lists show the hero before one is clicked.
            waitUntil { onAllNodesWithContentDescription(name).fetchSemanticsNodes().size == 2 }
            // Index 0 clicks the hero in the left list and index 1 the one in the right list, as
            // paired above.
            onAllNodesWithContentDescription(name)[list].performClick()
        }
        // [0] takes the first node when more than one carries the text.
        onAllNodesWithText("Analyze")[0].performClick()
        waitUntil(timeoutMillis = 15_000) { resultOpened }

        val model = viewModel.quavoTiaModel.value
        assertTrue(model.radiant_winrate > 0.0)
        assertEquals(radiant, viewModel.radiantHeroes.value.map { it.name })
        val stored = runBlocking { history.getHistory() }.single()
        // History stores hero ids, not names, so the names are mapped to ids through HeroService
        // for the comparison.
        assertEquals(radiant.map { heroes.getHeroes().first { h -> h.name == it }.id }, stored.radiantHeroesHistory)
        assertEquals(model.radiant_winrate, stored.analysisResult.radiant_winrate)
        // The pair's count follows the answer: one less than what registerDemo stored, which is 2
        // here.
        assertEquals(2, runBlocking { auth.getAuthPair() }.single().usages_remaining)
    }

    /** Composes the screen with both teams already full, so Analyze shows at once, and presses it. */
    private fun ComposeUiTest.analyzeFullDraft(viewModel: MainViewModel, onResult: () -> Unit) {
        // Setting both teams in the view model before composing means the screen starts with full
        // teams.
        viewModel.setRadiantHeroes(radiant.map { n -> heroes.getHeroes().first { it.name == n } }.toMutableList())
        viewModel.setDireHeroes(dire.map { n -> heroes.getHeroes().first { it.name == n } }.toMutableList())
        showScreen(viewModel, onResult)
        onAllNodesWithText("Analyze")[0].performClick()
    }

    // Once the demo's usages are spent the stand-in answers all zeros: the server text is shown,
    // nothing is stored and the result screen stays closed.
    @Test
    fun allZeroAnswerShowsTestPeriodEnded() = runComposeUiTest {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        val token = registerDemo(auth)
        val uid = DeviceIdProvider.getDeviceId()
        // Spending the usages directly through the API, three calls here, leaves none for the
        // screen's own request.
        runBlocking { repeat(3) { QuavoTiaAPI().getAnalysis(RequestModel(uid, token, listOf(1, 2, 3, 4, 5), listOf(6, 7, 8, 9, 10))) } }
        var resultOpened = false
        analyzeFullDraft(MainViewModel(history, auth)) { resultOpened = true }

        // The screen shows the server text with an Error prefix instead of opening the result.
        waitForText("Error: The test period has ended")
        assertFalse(resultOpened)
        assertTrue(runBlocking { history.getHistory() }.isEmpty())
    }

    // Without a stored pair no request goes out: the dialog asks to register first. The clear
    // button then empties both teams, which brings the search field back.
    @Test
    fun noPairAsksToRegisterFirstAndClearEmptiesTeams() = runComposeUiTest {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        var resultOpened = false
        analyzeFullDraft(MainViewModel(history, auth)) { resultOpened = true }

        waitForText("You need to register first")
        assertFalse(resultOpened)
        // Ok dismisses the dialog so the header buttons can be clicked.
        onAllNodesWithText("Ok")[0].performClick()
        // Index 1 is the clear button, after back at index 0.
        onAllNodes(iconButtons)[1].performClick()
        onNode(hasSetTextAction()).assertExists()
        assertTrue(onAllNodesWithText("Analyze").fetchSemanticsNodes().isEmpty())
    }

    // Analyze shows the progress bar until its request has ended, here the "register first" answer.
    @Test
    fun progressShowsUntilTheAnalysisEnds() = runBlocking {
        val (history, auth) = StandIn.repositories()
        // Plain state holders take the place of the screen's remembered state, and the same five
        // heroes serve as both teams.
        val progress = mutableStateOf(false)
        val error = mutableStateOf(0)
        val team = mutableStateListOf(*heroes.getHeroes().take(5).toTypedArray())
        // The repositories were just emptied, so no pair exists and the request ends with the
        // register-first answer.
        onAnalyzeClick(this, progress, team, team, QuavoTiaAPI(), mutableStateOf(null), MainViewModel(history, auth),
            "Dire", "Radiant", {}, error, mutableStateOf(""), mutableStateOf(""))
        // progress is set before the request is launched into this runBlocking scope, so it is
        // already true when the call returns.
        assertTrue(progress.value)
        // Joining the scope's children waits for the launched request to finish.
        coroutineContext.job.children.toList().joinAll()
        assertFalse(progress.value)
        // Error code 2 is the one the register-first answer sets.
        assertEquals(2, error.value)
    }

    // The pick rules behind the list clicks, and the removal behind a team slot click.
    @Test
    fun pickMoveCapAndRemoveRules() {
        val h = heroes.getHeroes()
        val rad = mutableStateListOf<Hero>()
        val dir = mutableStateListOf<Hero>()
        val input = mutableStateOf("ax")
        // A pick also clears the search text.
        onItemClickRadiant(rad, dir, input, h[0])
        assertEquals(listOf(h[0]), rad)
        assertEquals("", input.value)
        // A Radiant hero picked for Dire moves over.
        onItemClickDire(dir, rad, input, h[0])
        assertEquals(listOf(h[0]), dir)
        assertTrue(rad.isEmpty())
        // A full Radiant takes nothing, not even a hero from Dire.
        (1..5).forEach { onItemClickRadiant(rad, dir, input, h[it]) }
        // h[0] sits in Dire, and with Radiant at five the click neither adds it nor moves it.
        onItemClickRadiant(rad, dir, input, h[0])
        assertEquals(h.subList(1, 6), rad)
        assertEquals(listOf(h[0]), dir)
        // A slot click removes that slot; a slot past the end changes nothing.
        onRadiantHeroClick(rad, 0)
        // Index 7 is past the four heroes left, so the click is ignored.
        onRadiantHeroClick(rad, 7)
        // Removing slot 0 from h[1..5] leaves h[2..5].
        assertEquals(h.subList(2, 6), rad)
    }
}
