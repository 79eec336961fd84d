/*
 * Drives the analysis result screen end to end in a 480x854 desktop window. It registers the
 * device through QuavoTiaAPI, fetches an analysis for two fixed hero id lists, and loads that
 * model, the team names and the resolved heroes into a MainViewModel before composing
 * AnalysisResultScreen. Assertions then read node texts, the exact pixel colours of a screenshot
 * and rows reached by scrolling. A hero click is checked both through the callback and through the
 * view model's team. StandIn.reset runs first, so the repositories and API answers start from a
 * known state.
 */
package ru.jallelix.dotadivinerapp.ui.analytics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.runDesktopComposeUiTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.QuavoTiaAPI
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.entity.RequestModel
import ru.jallelix.dotadivinerapp.standin.StandIn
import ru.jallelix.dotadivinerapp.ui.analytics.screens.AnalysisResultScreen
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

@OptIn(ExperimentalTestApi::class)
class ResultScreenTest {
    // In the program's 480x854 window: the stand-in's figures for a draft show with both
    // teams, the chart and a worded back button; a hero click removes it and reopens manual analysis.
    @Test
    fun resultShowsDraftFiguresAndHeroClickReopensManual() = runDesktopComposeUiTest(480, 854) {
        StandIn.reset()
        val (history, auth) = StandIn.repositories()
        val api = QuavoTiaAPI()
        val uid = DeviceIdProvider.getDeviceId()
        val token = "demo_token_$uid"
        val radiantIds = listOf(2, 1, 5, 8, 11)
        val direIds = listOf(14, 17, 22, 25, 27)
        // Registration comes before getAnalysis because the analysis is requested with the same
        // uid and token. getOrThrow turns a failed Result into a test failure here, instead of an
        // empty screen later.
        val model = runBlocking {
            api.multiplatformRegister(RegisterModel(uid, token, "test")).getOrThrow()
            api.getAnalysis(RequestModel(uid, token, direIds, radiantIds)).getOrThrow()
        }
        val heroService = HeroService()
        val viewModel = MainViewModel(history, auth).apply {
            setQuavoTiaModel(model)
            setRadiantTeam("Radiant")
            setDireTeam("Dire")
            // mapNotNull drops any id HeroService cannot resolve, so a team could end up with
            // fewer than five heroes without failing at this point.
            setRadiantHeroes(radiantIds.mapNotNull { heroService.getHeroById(it) }.toMutableList())
            setDireHeroes(direIds.mapNotNull { heroService.getHeroById(it) }.toMutableList())
        }
        var manualOpened = false
        // The second callback is ignored; the third is the one recorded as reopening manual
        // analysis.
        setContent { AnalysisResultScreen(viewModel, {}, { manualOpened = true }) }

        // Index [0] is taken because a team name can appear in several nodes, and onNodeWithText
        // fails when more than one node matches.
        onAllNodesWithText("Radiant")[0].assertExists()
        onAllNodesWithText("Dire")[0].assertExists()
        onNodeWithContentDescription(heroService.getHeroById(14)!!.name).assertExists()
        // The narrow layout draws a green bar under the Radiant heroes and a red one under Dire.
        val pixels = onRoot().captureToImage().toPixelMap()
        // Every pixel of the root capture goes into one set, so the check below only asks whether
        // each exact colour appears anywhere, not where it appears.
        val colors = (0 until pixels.width).flatMap { x -> (0 until pixels.height).map { y -> pixels[x, y] } }.toSet()
        assertTrue(Color(0xFF53B853) in colors && Color(0xFFC73232) in colors)
        // The one scrollable node. performScrollToNode composes lazily built rows into the tree;
        // without it the later assertions would find nothing.
        val list = onNode(hasScrollToNodeAction())
        list.performScrollToNode(hasText("Мин."))
        onNodeWithText("The advantage of the teams per minute of the game").assertExists()
        list.performScrollToNode(hasText("Durability"))
        onNodeWithText("Win rate").assertExists()
        // The numbers are matched as Kotlin's toString of the model's values, so the screen must
        // print them unformatted for these checks to pass.
        assertTrue(onAllNodesWithText(model.radiant_winrate.toString()).fetchSemanticsNodes().isNotEmpty())
        assertTrue(onAllNodesWithText(model.dire_durability.toString()).fetchSemanticsNodes().isNotEmpty())
        list.performScrollToNode(hasText("Back"))

        // Scrolling back to index 0 brings the hero icons into the composed part of the list
        // before the click.
        list.performScrollToIndex(0)
        onNodeWithContentDescription("Axe").performClick()
        assertTrue(manualOpened)
        // The click must remove exactly the first Radiant id and keep the rest in order, leaving
        // [1, 5, 8, 11].
        assertEquals(radiantIds.drop(1), viewModel.radiantHeroes.value.map { it.id })
    }
}
