/*
 * Runs the manual lineup screen, where the user builds a five-hero Radiant team and a five-hero
 * Dire team from a searchable hero list and then asks the server to analyse the matchup. Picks
 * live in two remembered SnapshotStateLists seeded from MainViewModel. The search text filters
 * HeroService's heroes into two pick lists, one per team, and the Done key or a tap moves a hero
 * into a team. Once both teams hold five, the lists and localized team names are written back into
 * the view model, and an Analyze button launches a coroutine request whose outcome returns through
 * MutableState holders. Errors travel as an integer code plus an argument, and the screen maps
 * them to a single dialog message.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.jallelix.dotadivinerapp.data.QuavoTiaAPI
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.ui.entity.Hero
import ru.jallelix.dotadivinerapp.ui.navigation.ManualAnalysis
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import ru.jallelix.dotadivinerapp.ui.utils.WindowSizeProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.analyze
import quavotia.composeapp.generated.resources.error
import quavotia.composeapp.generated.resources.outline_arrow_back_24
import quavotia.composeapp.generated.resources.outline_clear_24
import quavotia.composeapp.generated.resources.search_hero
import quavotia.composeapp.generated.resources.team_dire
import quavotia.composeapp.generated.resources.team_radiant
import quavotia.composeapp.generated.resources.you_need_to_register_first
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.jallelix.dotadivinerapp.ui.ErrorDialog
import ru.jallelix.dotadivinerapp.ui.components.AdaptiveTeamDisplay
import ru.jallelix.dotadivinerapp.ui.components.analysisServerMessage
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.utils.WindowSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.shape.RoundedCornerShape
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import java.io.IOException
import kotlinx.serialization.SerializationException
import ru.jallelix.dotadivinerapp.data.ApiException
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModel
import ru.jallelix.dotadivinerapp.entity.RequestModel
import ru.jallelix.dotadivinerapp.ui.entity.resource
import ru.jallelix.dotadivinerapp.ui.entity.roles

/**
 * Entry point for the navigation route. It only asks WindowSizeProvider for the current WindowSize
 * and hands it, with the view model and the two navigation callbacks, to the content composable
 * that holds all the state.
 */
@Composable
fun ManualAnalysisScreen(
    analysis: ManualAnalysis,
    viewModel: MainViewModel,
    onNavigateToResult: () -> Unit,
    onPopBackStack: () -> Unit,
) {
    // The content recomposes with each new window size the provider reports, and that size picks
    // the wide or the narrow layout further down.
    WindowSizeProvider { ws ->
        ManualAnalysisScreenContent(
            viewModel = viewModel,
            onNavigateToResult = onNavigateToResult,
            onPopBackStack = onPopBackStack,
            windowSize = ws
        )
    }
}

/**
 * This screen lets the user pick five Radiant and five Dire heroes, either by search or from
 * lists, and then run an analysis.
 */
@Composable
private fun ManualAnalysisScreenContent(
    viewModel: MainViewModel,
    onNavigateToResult: () -> Unit,
    onPopBackStack: () -> Unit,
    windowSize: WindowSize
) {
        // True while an analysis request runs. onAnalyzeClick sets it before launching and clears
        // it when the request returns, and both layouts show a CircularProgressIndicator while it
        // holds.
        val showProgressbar = remember { mutableStateOf(false) }

        // Both team lists are copied from the view model only on the first composition, because
        // remember runs its initializer once. Later changes to the view model's lists are not seen
        // here, and the local lists are written back only when both teams are full.
        val direHeroArray = remember { mutableStateListOf<Hero>().apply { addAll(viewModel.direHeroes.value) } }
        val radiantHeroArray = remember { mutableStateListOf<Hero>().apply { addAll(viewModel.radiantHeroes.value) } }

        // Resolved on every composition, so the strings follow the current locale. The analyze
        // clicks capture them and pass them on as team names.
        val direTeam = stringResource(Res.string.team_dire)
        val radiantTeam = stringResource(Res.string.team_radiant)

        // A new HeroService is built on each recomposition, and getHeroes is called again for
        // filteredData and for every pick list below.
        val heroService = HeroService()

        // Search text shared by both layouts. The text fields write it, every pick list filters on
        // it, and each successful pick clears it.
        val inputText = remember { mutableStateOf("") }

        // Case-insensitive substring match on the hero name, kept in getHeroes order, and the Done
        // key takes element 0. For example, typing "AN" keeps every hero whose name contains "an"
        // in any case, and Done picks whichever of those getHeroes lists first.
        val filteredData = if (inputText.value != "")
            heroService.getHeroes().filter { it.name.contains(inputText.value, true) }
        else
            heroService.getHeroes()
        // This creates a new QuavoTiaAPI instance on every recomposition. The remembered state
        // and the coroutine scope are created once.
        val api = QuavoTiaAPI()
        // Tied to this composition: it is cancelled when the screen leaves composition, together
        // with any analysis request still running in it.
        val scope = rememberCoroutineScope()
        // String holder handed to onAnalyzeClick, so the request can store its result where
        // recomposition sees it.
        val analysisResult: MutableState<String> = remember { mutableStateOf("") }

        // Null until the LaunchedEffect below has loaded the stored auth data.
        val authPair: MutableState<AuthPair?> = remember { mutableStateOf(null) }

        // Derived on each composition from the three holders below. A null value means there is no
        // error to show.
        val errorMessage = remember { mutableStateOf<String?>(null) }
        // Error code set by the request path. 0 means no error, 1 and 2 select fixed texts, and
        // any other value falls back to errorMessageCustom.
        val errorMessageSwitcher = remember { mutableStateOf(0) }
        // Text used only when errorMessageSwitcher is outside 0..2. Every dismiss resets it to
        // null.
        val errorMessageCustom = remember { mutableStateOf<String?>(null) }
        // Argument passed to analysisServerMessage when the code is 1. It is cleared on dismiss.
        val errorMessageArgument = remember { mutableStateOf("") }

        // May be null when no software keyboard controller is available, which is why the Done
        // handlers use safe calls.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Attached to whichever search field is composed, so the pick handlers can move focus back
        // to it.
        val focusRequester = remember { FocusRequester() }
        val isTextFieldFocused = remember { mutableStateOf(false) }

        // Maps the code to text. 0 gives null, 1 gives the localized error prefix, a colon and
        // analysisServerMessage(argument), 2 gives the registration notice, and any other code
        // gives errorMessageCustom. For example, code 3 with errorMessageCustom null yields null,
        // the same as no error.
        errorMessage.value = when (errorMessageSwitcher.value) {
            0 -> null
            1 -> "${stringResource(Res.string.error)}: ${analysisServerMessage(errorMessageArgument.value)}"
            2 -> stringResource(Res.string.you_need_to_register_first)
            else -> errorMessageCustom.value
        }

        // Keyed on Unit, so it loads the auth data once each time the screen enters composition,
        // not on every recomposition. A request started before it finishes sees a null authPair.
        LaunchedEffect(Unit) {
            authPair.value = viewModel.loadAuthData()
        }
        // These setters run on every recomposition, so the view model holds the current locale's
        // team names for as long as this screen is shown.
        viewModel.setDireTeam(stringResource(Res.string.team_dire))
        viewModel.setRadiantTeam(stringResource(Res.string.team_radiant))

        // Both branches read and write the same remembered state, declared above the branch.
        // Switching between wide and narrow therefore keeps the picks, the search text and any
        // pending error.
        if (windowSize.isWideScreen) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Left 60% of the width holds the header row, the two pick lists side by side and
                // the analyze area. The remaining 40% holds the team display.
                Column(
                    modifier = Modifier
                        .weight(0.6f)
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Header row: back button, then either the search field or the Analyze button,
                    // then the clear button.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 0.1 on each side leaves 0.8 for the search field in between.
                        Box(modifier = Modifier.weight(0.1f)) {
                            IconButton(
                                onClick = onPopBackStack,
                                modifier = Modifier.align(Alignment.Center)
                            ) {
                                Icon(
                                    painter = painterResource(Res.drawable.outline_arrow_back_24),
                                    contentDescription = null,
                                )
                            }
                        }
                        // With both teams at five, the search field gives way to the Analyze
                        // button. While either team has room, the field is shown instead.
                        if (direHeroArray.size >= 5 && radiantHeroArray.size >= 5) {
                            // Pushes the live lists into the view model during composition, on
                            // each recomposition while both are full. Any screen that reads the
                            // view model after navigation therefore sees this lineup.
                            viewModel.setDireHeroes(direHeroArray)
                            viewModel.setRadiantHeroes(radiantHeroArray)
                            viewModel.setDireTeam(stringResource(Res.string.team_dire))
                            viewModel.setRadiantTeam(stringResource(Res.string.team_radiant))
                            // Takes the same arguments as the other Analyze buttons. direTeam and
                            // radiantTeam are the strings resolved at the top of this composition.
                            Button(
                                onClick = {
                                    onAnalyzeClick(
                                        scope = scope,
                                        showProgressbar = showProgressbar,
                                        direHeroArray = direHeroArray,
                                        radiantHeroArray = radiantHeroArray,
                                        api = api,
                                        authPair = authPair,
                                        viewModel = viewModel,
                                        direTeam = direTeam,
                                        radiantTeam = radiantTeam,
                                        onNavigateToResult = onNavigateToResult,
                                        errorMessageSwitcher = errorMessageSwitcher,
                                        errorMessageArgument = errorMessageArgument,
                                        analysisResult = analysisResult
                                    )
                                },
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .alpha(1f)
                            ) {
                                Text(text = stringResource(Res.string.analyze))
                            }
                            // Dismiss resets the code to 0 and clears the custom text and the
                            // argument, so the mapping above yields a null message on the next
                            // recomposition.
                            ErrorDialog(
                                errorMessage = errorMessage.value,
                                onDismiss = {
                                    errorMessageCustom.value = null
                                    errorMessageSwitcher.value = 0
                                    errorMessageArgument.value = ""
                                }
                            )
                        } else {
                            // Single-line search field. Typing only updates inputText, and picking
                            // by keyboard happens in onDone.
                            TextField(
                                value = inputText.value,
                                onValueChange = { newText ->
                                    inputText.value = newText
                                },
                                modifier = Modifier
                                    .wrapContentSize()
                                    .weight(0.8f)
                                    .focusRequester(focusRequester),
                                placeholder = { Text(text = stringResource(Res.string.search_hero)) },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        if (filteredData.isNotEmpty()) {
                                            // The first match in getHeroes order is the only
                                            // candidate, and other matches are ignored. The
                                            // keyboard hides after every Done, whether or not a
                                            // hero was picked.
                                            val hero = filteredData[0]
                                            // Radiant fills first. Unlike onItemClickRadiant, a
                                            // hero already on either team is skipped rather than
                                            // moved, and the search text then stays as typed.
                                            if (radiantHeroArray.size < 5 && !radiantHeroArray.contains(hero) && !direHeroArray.contains(hero)) {
                                                radiantHeroArray.add(hero)
                                                inputText.value = ""
                                            } else if (radiantHeroArray.size >= 5 && direHeroArray.size < 5 && !direHeroArray.contains(hero) && !radiantHeroArray.contains(hero)) {
                                                direHeroArray.add(hero)
                                                inputText.value = ""
                                            }
                                        }
                                        keyboardController?.hide()
                                    }
                                ),
                                maxLines = 1
                            )
                        }
                        // Clear empties both local lists and the search text; removeAll with the
                        // list itself as its argument removes every element. The view model copies
                        // are not touched here and keep the last full lineup pushed to them.
                        Box(modifier = Modifier.weight(0.1f)) {
                            IconButton(
                                onClick = {
                                    direHeroArray.removeAll(direHeroArray)
                                    radiantHeroArray.removeAll(radiantHeroArray)
                                    inputText.value = ""
                                },
                                modifier = Modifier.align(Alignment.Center)
                            ) {
                                Icon(
                                    painter = painterResource(Res.drawable.outline_clear_24),
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                    // Two pick lists side by side, each showing the same filtered heroes. The left
                    // list picks for Radiant and the right list for Dire, and the bottom padding
                    // leaves 55 dp under them.
                    Row (
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(bottom = 55.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .padding(8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Capped at 250 dp wide and centered in its half by the Box. Its items
                            // use no empty check: every name contains the empty string, so an
                            // empty search lists every hero, just as filteredData does.
                            LazyColumn(
                                modifier = Modifier
                                    .sizeIn(
                                        maxWidth = 250.dp
                                    )
                                    .fillMaxSize(),
                                content = {
                                    items(heroService.getHeroes().filter { it.name.contains(inputText.value, true) }) { item ->
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(16.dp)
                                                .clickable {
                                                    // A click picks the hero for Radiant by the
                                                    // onItemClickRadiant rules: a Dire hero moves over,
                                                    // and a full Radiant takes nothing more.
                                                    // After a pick, focus goes back to the search field
                                                    // so the user can keep typing, as long as a team
                                                    // still has room and the field is shown.
                                                    RadiantHeroItemClickHandler(item, direHeroArray, radiantHeroArray, focusRequester, inputText)(item)
                                                },
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Each row shows the portrait on the left and, on the
                                            // right, the name over a divider and the role text.
                                            Column(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                            ) {
                                                Row(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.SpaceBetween
                                                ) {
                                                    // Color.Unspecified turns tinting off, so the hero
                                                    // image keeps its own colors instead of the icon
                                                    // tint. DialogShape rounds its corners.
                                                    Icon(
                                                        painter = item.resource(),
                                                        contentDescription = item.name,
                                                        modifier = Modifier
                                                            .size(96.dp)
                                                            .clip(DialogShape),
                                                        tint = Color.Unspecified,
                                                    )
                                                    Column(
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(start = 16.dp),
                                                        horizontalAlignment = Alignment.Start,
                                                    ) {
                                                        Text(
                                                            text = item.name,
                                                            style = MaterialTheme.typography.titleMedium,
                                                            modifier = Modifier.padding(bottom = 8.dp)
                                                        )
                                                        Divider(modifier = Modifier.fillMaxWidth())
                                                        // roles is resolved through stringResource, so the
                                                        // role line is localized.
                                                        Text(
                                                            text = stringResource(item.roles),
                                                            style = MaterialTheme.typography.labelLarge,
                                                            modifier = Modifier.padding(top = 8.dp)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }
                        // Dire column, built the same way as the Radiant one.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .padding(8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Uses the same 250 dp cap and the same name filter as the Radiant
                            // list, so both lists always show the same heroes.
                            LazyColumn(
                                modifier = Modifier
                                    .sizeIn(
                                        maxWidth = 250.dp
                                    )
                                    .fillMaxSize(),
                                content = {
                                    items(heroService.getHeroes().filter { it.name.contains(inputText.value, true) }) { item ->
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(16.dp)
                                                .clickable {
                                                    // This is the mirror of the Radiant list: a click
                                                    // picks for Dire by the onItemClickDire rules.
                                                    DireHeroItemClickHandler(item, direHeroArray, radiantHeroArray, focusRequester, inputText)(item)
                                                },
                                            horizontalArrangement = Arrangement.SpaceEvenly,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Column(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                            ) {
                                                Row(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.SpaceBetween
                                                ) {
                                                    // Same portrait treatment as in the Radiant list.
                                                    Icon(
                                                        painter = item.resource(),
                                                        contentDescription = item.name,
                                                        modifier = Modifier
                                                            .size(96.dp)
                                                            .clip(DialogShape),
                                                        tint = Color.Unspecified,
                                                    )
                                                    Column(
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(start = 16.dp),
                                                        horizontalAlignment = Alignment.Start,
                                                    ) {
                                                        Text(
                                                            text = item.name,
                                                            style = MaterialTheme.typography.titleMedium,
                                                            modifier = Modifier.padding(bottom = 8.dp)
                                                        )
                                                        Divider(modifier = Modifier.fillMaxWidth())
                                                        Text(
                                                            text = stringResource(item.roles),
                                                            style = MaterialTheme.typography.labelLarge,
                                                            modifier = Modifier.padding(top = 8.dp)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                    // Analyze area under the pick lists, holding its button and the progress
                    // indicator.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // size > 4 is the same test as size >= 5 in the header, so this button
                        // appears together with the header's Analyze button.
                        if (direHeroArray.size > 4 && radiantHeroArray.size > 4) {
                            Button(
                                onClick = {
                                    onAnalyzeClick(
                                        scope = scope,
                                        showProgressbar = showProgressbar,
                                        direHeroArray = direHeroArray,
                                        radiantHeroArray = radiantHeroArray,
                                        api = api,
                                        authPair = authPair,
                                        viewModel = viewModel,
                                        direTeam = direTeam,
                                        radiantTeam = radiantTeam,
                                        onNavigateToResult = onNavigateToResult,
                                        errorMessageSwitcher = errorMessageSwitcher,
                                        errorMessageArgument = errorMessageArgument,
                                        analysisResult = analysisResult
                                    )
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp)
                            ) {
                                Text(text = stringResource(Res.string.analyze))
                            }
                        }
                        // Shown while the request launched by onAnalyzeClick is running.
                        if (showProgressbar.value) {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
                // Правая часть экрана для широких экранов: BP сетка
                Column(
                    modifier = Modifier
                        .weight(0.4f)
                        .fillMaxHeight()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // remember keeps the same click handler across recompositions. Because the
                    // lists are remembered too, the handler always removes the tapped slot from
                    // the live team list.
                    AdaptiveTeamDisplay(
                        windowSize = windowSize,
                        radiantHeroes = radiantHeroArray,
                        direHeroes = direHeroArray,
                        radiantTeamName = radiantTeam,
                        direTeamName = direTeam,
                        heroService = heroService,
                        onRadiantHeroClick = remember { RadiantHeroClickHandler(radiantHeroArray) },
                        onDireHeroClick = remember { DireHeroClickHandler(direHeroArray) },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        } else {
            // Мобильная версия
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Отображение BP для портретного режима
                AdaptiveTeamDisplay(
                    windowSize = windowSize,
                    radiantHeroes = radiantHeroArray,
                    direHeroes = direHeroArray,
                    radiantTeamName = radiantTeam,
                    direTeamName = direTeam,
                    heroService = heroService,
                    onRadiantHeroClick = remember { NarrowRadiantHeroClickHandler(radiantHeroArray) },
                    onDireHeroClick = remember { NarrowDireHeroClickHandler(direHeroArray) }
                )
                // Narrow header holding the search field or nothing, plus the clear button. The
                // Analyze button joins them once both teams are full.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The 0.1 spacer balances the 0.1 clear button, so the 0.5 field sits
                        // centered.
                        Spacer(modifier = Modifier.weight(0.1f))
                        // When both teams are full, the field is dropped and nothing takes its
                        // place in this row. The Analyze button below is shown instead.
                        if (direHeroArray.size >= 5 && radiantHeroArray.size >= 5) {
                        } else {
                            // Same search field as in the wide layout, with a smaller weight.
                            TextField(
                                value = inputText.value,
                                onValueChange = { newText ->
                                    inputText.value = newText
                                },
                                modifier = Modifier
                                    .wrapContentSize()
                                    .weight(0.5f)
                                    .focusRequester(focusRequester),
                                placeholder = { Text(text = stringResource(Res.string.search_hero)) },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        if (filteredData.isNotEmpty()) {
                                            // Same pick rule as in the wide layout: first match
                                            // only, Radiant until it has five, then Dire, skipping
                                            // any hero already on a team.
                                            val hero = filteredData[0]
                                            if (radiantHeroArray.size < 5 && !radiantHeroArray.contains(hero) && !direHeroArray.contains(hero)) {
                                                radiantHeroArray.add(hero)
                                                inputText.value = ""
                                            } else if (radiantHeroArray.size >= 5 && direHeroArray.size < 5 && !direHeroArray.contains(hero) && !radiantHeroArray.contains(hero)) {
                                                direHeroArray.add(hero)
                                                inputText.value = ""
                                            }
                                        }
                                        keyboardController?.hide()
                                    }
                                ),
                                maxLines = 1
                            )
                        }
                        // Clears both teams and the search text, as in the wide layout. The view
                        // model keeps its last full lineup.
                        IconButton(
                            onClick = {
                                direHeroArray.removeAll(direHeroArray)
                                radiantHeroArray.removeAll(radiantHeroArray)
                                inputText.value = ""
                            },
                            modifier = Modifier.weight(0.1f)
                        ) {
                            Icon(
                                painter = painterResource(Res.drawable.outline_clear_24),
                                contentDescription = null,
                            )
                        }
                    }
                    // Same write-back as in the wide header, run during composition while both
                    // teams have five heroes.
                    if (direHeroArray.size > 4 && radiantHeroArray.size > 4) {
                        viewModel.setDireHeroes(direHeroArray)
                        viewModel.setRadiantHeroes(radiantHeroArray)
                        viewModel.setDireTeam(stringResource(Res.string.team_dire))
                        viewModel.setRadiantTeam(stringResource(Res.string.team_radiant))
                        // Drawn in the same Box as the row above, so it sits over that row's
                        // space. At that point the row holds only the spacer and the clear button.
                        Button(
                            onClick = {
                                onAnalyzeClick(
                                    scope = scope,
                                    showProgressbar = showProgressbar,
                                    direHeroArray = direHeroArray,
                                    radiantHeroArray = radiantHeroArray,
                                    api = api,
                                    authPair = authPair,
                                    viewModel = viewModel,
                                    direTeam = direTeam,
                                    radiantTeam = radiantTeam,
                                    onNavigateToResult = onNavigateToResult,
                                    errorMessageSwitcher = errorMessageSwitcher,
                                    errorMessageArgument = errorMessageArgument,
                                    analysisResult = analysisResult
                                )
                            },
                            modifier = Modifier
                                .align(Alignment.Center)
                                .alpha(1f)
                        ) {
                            Text(text = stringResource(Res.string.analyze))
                        }
                        // Shown in the narrow header while both teams are full. Dismissing resets
                        // the error state in the same way as elsewhere.
                        ErrorDialog(
                            errorMessage = errorMessage.value,
                            onDismiss = {
                                errorMessageCustom.value = null
                                errorMessageSwitcher.value = 0
                                errorMessageArgument.value = ""
                            }
                        )
                    }
                }
                // Bottom area: Radiant list on the left, a narrow middle column with the back
                // button and progress indicator, and the Dire list on the right. It leaves 70 dp
                // of padding under the lists.
                Row (
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 70.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Radiant list, with items filtered by the same case-insensitive name
                        // match as filteredData.
                        LazyColumn(
                            modifier = Modifier
                                .sizeIn(maxWidth = 250.dp)
                                .fillMaxSize(),
                            content = {
                                items(heroService.getHeroes().filter { it.name.contains(inputText.value, true) }) { item ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(16.dp)
                                            .clickable {
                                                // This rule matches the wide layout: a click picks
                                                // the hero for Radiant by the onItemClickRadiant rules.
                                                RadiantHeroPickHandler(direHeroArray, radiantHeroArray, focusRequester, inputText)(item)
                                            },
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Column(
                                            modifier = Modifier.fillMaxWidth()
                                        ) {
                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.SpaceBetween
                                            ) {
                                                Icon(
                                                    painter = item.resource(),
                                                    contentDescription = item.name,
                                                    modifier = Modifier.size(96.dp).clip(DialogShape),
                                                    tint = Color.Unspecified,
                                                )
                                                Column(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(start = 16.dp),
                                                    horizontalAlignment = Alignment.Start,
                                                ) {
                                                    Text(
                                                        text = item.name,
                                                        style = MaterialTheme.typography.titleMedium,
                                                        modifier = Modifier.padding(bottom = 8.dp)
                                                    )
                                                    Divider(modifier = Modifier.fillMaxWidth())
                                                    Text(
                                                        text = stringResource(item.roles),
                                                        style = MaterialTheme.typography.labelLarge,
                                                        modifier = Modifier.padding(top = 8.dp)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }
                    // In this layout the back button sits between the lists rather than in the
                    // header.
                    Column {
                        IconButton(
                            onClick = onPopBackStack
                        ) {
                            Icon(
                                painter = painterResource(Res.drawable.outline_arrow_back_24),
                                contentDescription = null,
                            )
                        }
                        // Indicator shown under the back button while a request runs.
                        if (showProgressbar.value) {
                            CircularProgressIndicator()
                        }
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Dire list, the mirror of the Radiant list on the left.
                        LazyColumn(
                            modifier = Modifier
                                .sizeIn(maxWidth = 250.dp)
                                .fillMaxSize(),
                            content = {
                                items(heroService.getHeroes().filter { it.name.contains(inputText.value, true) }) { item ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(16.dp)
                                            .clickable {
                                                // A click picks the hero for Dire by the
                                                // onItemClickDire rules.
                                                DireHeroPickHandler(direHeroArray, radiantHeroArray, focusRequester, inputText)(item)
                                            },
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Column(
                                            modifier = Modifier.fillMaxWidth()
                                        ) {
                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.SpaceBetween
                                            ) {
                                                Icon(
                                                    painter = item.resource(),
                                                    contentDescription = item.name,
                                                    modifier = Modifier.size(96.dp).clip(DialogShape),
                                                    tint = Color.Unspecified,
                                                )
                                                Column(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(start = 16.dp),
                                                    horizontalAlignment = Alignment.Start,
                                                ) {
                                                    Text(
                                                        text = item.name,
                                                        style = MaterialTheme.typography.titleMedium,
                                                        modifier = Modifier.padding(bottom = 8.dp)
                                                    )
                                                    Divider(modifier = Modifier.fillMaxWidth())
                                                    Text(
                                                        text = stringResource(item.roles),
                                                        style = MaterialTheme.typography.labelLarge,
                                                        modifier = Modifier.padding(top = 8.dp)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
        // Composed after both layout branches, so an error dialog is present in every layout and
        // team state.
        ErrorDialog(
            errorMessage = errorMessage.value,
            onDismiss = {
                errorMessageCustom.value = null
                errorMessageSwitcher.value = 0
                errorMessageArgument.value = ""
            }
        )
}

// Accessors for the screen's remembered state values
private fun getShowProgressbar(showProgressbar: MutableState<Boolean>) = showProgressbar.value
/**
 * setShowProgressbar is the only accessor here that onAnalyzeClick uses. It writes the flag that
 * both layouts watch.
 */
private fun setShowProgressbar(showProgressbar: MutableState<Boolean>, value: Boolean) {
    showProgressbar.value = value
}

private fun getInputText(inputText: MutableState<String>) = inputText.value
/**
 * onItemClickRadiant, onItemClickDire, onDoneKeyboardAction and onInputValueChange all write the
 * search text through this setter.
 */
private fun setInputText(inputText: MutableState<String>, value: String) {
    inputText.value = value
}

/**
 * The holder here is a String, while startAnalysis and startAnalysisFromKeyboard store a
 * QuavoTiaModel? result. These two accessors therefore fit only the screen's own holder.
 */
private fun getAnalysisResult(analysisResult: MutableState<String>) = analysisResult.value
fun setAnalysisResult(analysisResult: MutableState<String>, value: String) {
    analysisResult.value = value
}

fun getAuthPair(authPair: MutableState<AuthPair>) = authPair.value
fun setAuthPair(authPair: MutableState<AuthPair>, pair: AuthPair) {
    authPair.value = pair
}

private fun getErrorMessage(errorMessage: MutableState<String>) = errorMessage.value
private fun setErrorMessage(errorMessage: MutableState<String>, value: String) {
    errorMessage.value = value
}

private fun getErrorMessageSwitcher(errorMessageSwitcher: MutableState<Int>) = errorMessageSwitcher.value
/**
 * Code meanings follow the screen's mapping: 0 means no message, 1 the server message with the
 * argument, 2 the registration notice, and any other value the custom text.
 */
fun setErrorMessageSwitcher(errorMessageSwitcher: MutableState<Int>, value: Int) {
    errorMessageSwitcher.value = value
}

private fun getErrorMessageCustom(errorMessageCustom: MutableState<String>) = errorMessageCustom.value
private fun setErrorMessageCustom(errorMessageCustom: MutableState<String>, value: String) {
    errorMessageCustom.value = value
}

private fun getErrorMessageArgument(errorMessageArgument: MutableState<String>) = errorMessageArgument.value
/**
 * The argument is shown only when the code is 1. Under any other code it is not read.
 */
fun setErrorMessageArgument(errorMessageArgument: MutableState<String>, value: String) {
    errorMessageArgument.value = value
}

private fun getTextFieldLoaded(textFieldLoaded: MutableState<Boolean>) = textFieldLoaded.value
private fun setTextFieldLoaded(textFieldLoaded: MutableState<Boolean>, value: Boolean) {
    textFieldLoaded.value = value
}

/**
 * Puts a hero on Radiant while Radiant has fewer than five, keeping each hero on at most one team,
 * and clears the search text in every case, even when nothing changes. For example, with Radiant
 * [A, B] and Dire [C], clicking C gives Radiant [A, B, C] and Dire []. Clicking A instead gives
 * Radiant [B, A], and with Radiant already at five the lists stay as they are.
 */
fun onItemClickRadiant(
    radiantHeroList: SnapshotStateList<Hero>,
    direHeroList: SnapshotStateList<Hero>,
    inputText: MutableState<String>,
    item: Hero
) {
    // The size check comes first, so a full Radiant neither reorders its own heroes nor takes one
    // from Dire.
    if (radiantHeroList.size < 5) {
        if (radiantHeroList.contains(item)) {
            // Remove and add the item to the end of the list if it's already present
            radiantHeroList.remove(item)
            radiantHeroList.add(item)
        } else if (direHeroList.contains(item)) {
            // Remove from Dire list and add to Radiant list if it's present in Dire
            direHeroList.remove(item)
            // Removing from Dire before adding keeps the hero on a single team.
            radiantHeroList.add(item)
        } else {
            // Add the item to the Radiant list if it's not present
            radiantHeroList.add(item)
        }
    }
    // Sits outside the size check, so the search resets even when Radiant is full and the click
    // had no effect.
    setInputText(inputText, "")
}

/**
 * Mirror of onItemClickRadiant with the teams swapped, and with Dire first in the parameter list.
 * For example, with Dire [D] and Radiant [R1, R2], clicking R2 gives Dire [D, R2] and Radiant
 * [R1].
 */
fun onItemClickDire(
    direHeroList: SnapshotStateList<Hero>,
    radiantHeroList: SnapshotStateList<Hero>,
    inputText: MutableState<String>,
    item: Hero
) {
    // A full Dire leaves both lists unchanged.
    if (direHeroList.size < 5) {
        if (direHeroList.contains(item)) {
            // Remove and add the item to the end of the list if it's already present
            direHeroList.remove(item)
            direHeroList.add(item)
        } else if (radiantHeroList.contains(item)) {
            // Remove from Radiant list and add to Dire list if it's present in Radiant
            radiantHeroList.remove(item)
            direHeroList.add(item)
        } else {
            // Add the item to the Dire list if it's not present
            direHeroList.add(item)
        }
    }
    // Clears the search whether or not the pick happened.
    setInputText(inputText, "")
}

/**
 * Removes the hero in the given slot of the Radiant list. An index at or past the list's size
 * changes nothing. For example, with three heroes, index 4 is ignored, while index 1 removes the
 * second hero and shifts the third into slot 1.
 */
fun onRadiantHeroClick(radiantHeroList: SnapshotStateList<Hero>, index: Int) {
    if (index < radiantHeroList.size) {
        radiantHeroList.removeAt(index)
    }
}

/**
 * Dire counterpart of onRadiantHeroClick, with the same bound check.
 */
fun onDireHeroClick(direHeroList: SnapshotStateList<Hero>, index: Int) {
    if (index < direHeroList.size) {
        direHeroList.removeAt(index)
    }
}

/**
 * Keyboard Done handler that picks the first filtered hero for the first team with room, going
 * through the click rules. Unlike the inline onDone in the screen, a top match already on Dire
 * moves to Radiant while Radiant has room, instead of being skipped. The keyboard hides only once
 * both teams hold five and otherwise stays up for the next search.
 */
fun onDoneKeyboardAction(
    filteredData: List<Hero>,
    radiantHeroList: SnapshotStateList<Hero>,
    direHeroList: SnapshotStateList<Hero>,
    keyboardController: SoftwareKeyboardController?,
    inputText: MutableState<String>,
    keyboardActions: KeyboardActionScope
) {
    // An empty filter result leaves the lists and the text alone.
    if (filteredData.isNotEmpty()) {
        when {
            // when tests Radiant first, so Dire gets a hero only once Radiant has five.
            radiantHeroList.size < 5 -> {
                onItemClickRadiant(
                    radiantHeroList,
                    direHeroList,
                    inputText,
                    filteredData.first()
                )
                setInputText(inputText, "")
            }

            // Reached only with Radiant at five. If the top match is on Radiant, onItemClickDire
            // moves it to Dire and leaves Radiant at four. For example, with Radiant [A, B, C, D,
            // E] and Dire [F], Done on A gives Radiant four heroes and Dire [F, A].
            direHeroList.size < 5 -> {
                onItemClickDire(
                    direHeroList,
                    radiantHeroList,
                    inputText,
                    filteredData.first()
                )
                setInputText(inputText, "")
            }

            else -> {
                // Both teams are full, so the search is cleared and no hero is picked.
                setInputText(inputText, "")
            }
        }
    }
    // Checked after the pick, so the Done that completes the tenth hero is the one that hides the
    // keyboard.
    if (radiantHeroList.size > 4 && direHeroList.size > 4) {
        keyboardController?.hide()
    }
}

fun onInputValueChange(inputText: MutableState<String>, newText: String) {
    // Plain pass-through to setInputText, with no filtering or trimming.
    setInputText(inputText, newText)
}

/**
 * Starts the analysis for the current lineups without blocking the caller. The request gets the
 * state holders themselves, not their values, so whatever it writes into errorMessageSwitcher,
 * errorMessageArgument or analysisResult is seen by the screen on its next recomposition. A second
 * call before the first request ends launches a second request, and whichever ends first hides the
 * progress bar.
 */
fun onAnalyzeClick(
    scope: CoroutineScope,
    showProgressbar: MutableState<Boolean>,
    direHeroArray: SnapshotStateList<Hero>,
    radiantHeroArray: SnapshotStateList<Hero>,
    api: QuavoTiaAPI,
    authPair: MutableState<AuthPair?>,
    viewModel: MainViewModel,
    direTeam: String,
    radiantTeam: String,
    onNavigateToResult: () -> Unit,
    errorMessageSwitcher: MutableState<Int>,
    errorMessageArgument: MutableState<String>,
    analysisResult: MutableState<String>,
) {
    // Set on the calling thread before launch, so the flag is already true when the coroutine
    // begins.
    setShowProgressbar(showProgressbar, true)

    // launch runs ManualAnalysisRequest with the current arguments in scope and returns without
    // waiting for it; the progress bar hides once the request has ended.
    scope.launch(
        block = { ManualAnalysisRequest(
            direHeroArray,
            radiantHeroArray,
            api,
            authPair,
            viewModel,
            direTeam,
            radiantTeam,
            onNavigateToResult,
            errorMessageSwitcher,
            errorMessageArgument,
            analysisResult
        )
            setShowProgressbar(showProgressbar, false) }
    )
}


/**
 * Fills a LazyListScope with one HeroListItem per matching hero, where a click picks for Radiant
 * and a long click for Dire. The empty check only skips the filter, since an empty search matches
 * every name anyway.
 */
private fun lazyItemsFirst(heroService: HeroService, inputText: MutableState<String>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, focusRequester: FocusRequester, lazyColumn: LazyListScope) = with(lazyColumn) {
    val data = heroService.getHeroes()
    val filteredData = if (inputText.value != "") {
        data.filter { it.name.contains(inputText.value, true) }
    } else
        data
    // Radiant is passed as the first list and Dire as the second, matching the click and
    // long-click order.
    items(filteredData) { item ->
        HeroListItem(item, radiantHeroList, direHeroList,
            { onItemClickRadiant(radiantHeroList, direHeroList, inputText, item) },
            { onItemClickDire(direHeroList, radiantHeroList, inputText, item) },
            focusRequester
        )
    }
}

/**
 * Same as lazyItemsFirst with the roles swapped: a click picks for Dire and a long click for
 * Radiant.
 */
private fun lazyItemsSecond(heroService: HeroService, inputText: MutableState<String>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, focusRequester: FocusRequester, lazyColumn: LazyListScope) = with(lazyColumn) {
    val data = heroService.getHeroes()
    val filteredData = if (inputText.value != "") {
        data.filter { it.name.contains(inputText.value, true) }
    } else
        data
    // Dire is passed first here, so the refocus check sees the lists in that order. Because the
    // check looks at both sizes, the order does not change its result.
    items(filteredData) { item ->
        HeroListItem(item, direHeroList, radiantHeroList,
            { onItemClickDire(direHeroList, radiantHeroList, inputText, item) },
            { onItemClickRadiant(radiantHeroList, direHeroList, inputText, item) },
            focusRequester
        )
    }
}

/**
 * Sends both lineups to the API in a coroutine and routes the result: a failure becomes an error
 * code and argument, and a success is stored and then navigated to. Unlike onAnalyzeClick, it
 * calls api.getAnalysis itself and keeps the result as a QuavoTiaModel. A null authPair or token
 * is sent as an empty string.
 */
private fun startAnalysis(scope: CoroutineScope, showProgressbar: MutableState<Boolean>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, api: QuavoTiaAPI, authPair: MutableState<AuthPair?>, viewModel: MainViewModel, direTeam: String, radiantTeam: String, onNavigateToResult: () -> Unit, errorMessageSwitcher: MutableState<Int>, errorMessageArgument: MutableState<String>, analysisResult: MutableState<QuavoTiaModel?>) {
    // Turned off again at the end of the coroutine, after fold has run either branch.
    showProgressbar.value = true
    // The request and both fold branches run inside this coroutine, so every state write happens
    // after the response arrives, not at the call.
    scope.launch {
        // fold's onFailure lambda gets the failure and its onSuccess gets the QuavoTiaModel. Dire
        // ids go first in RequestModel and radiant ids second.
        api.getAnalysis(RequestModel(DeviceIdProvider.deviceId, authPair.value?.token.orEmpty(), direHeroList.map { it.id }, radiantHeroList.map { it.id })).fold(onFailure = {
            // Error codes: 1 timeout, 2 server, 3 send, 4 client error, 5 parse or any other
            // failure. Only code 4 carries an argument (the server's message); every other branch
            // clears it so an earlier message's text is not shown with a new code.
            when (it) {
                is ApiException      -> {
                    // ApiException is tested first, so its backend message wins even if the
                    // exception is also of a type tested later. The branches are checked top to
                    // bottom, and only the first match applies.
                    errorMessageSwitcher.value = 4
                    errorMessageArgument.value = it.backendMessage.toString()
                }
                is HttpRequestTimeoutException    -> {
                    // If a timeout exception is also an IOException, this branch must stay above
                    // the IOException branch for the timeout to get code 1.
                    errorMessageSwitcher.value = 1
                    errorMessageArgument.value = ""
                }
                is IOException      -> {
                    // Code 3 covers any other IOException, such as a failed connection.
                    errorMessageSwitcher.value = 3
                    errorMessageArgument.value = ""
                }
                is ServerResponseException      -> {
                    // Code 2 goes with Ktor's exception type for 5xx responses.
                    errorMessageSwitcher.value = 2
                    errorMessageArgument.value = ""
                }
                is SerializationException      -> {
                    // Parse failures and the else branch share code 5, so the code alone does not
                    // tell them apart.
                    errorMessageSwitcher.value = 5
                    errorMessageArgument.value = ""
                }
                else       -> {
                    errorMessageSwitcher.value = 5
                    errorMessageArgument.value = ""
                }
            }
        }, onSuccess = {
            errorMessageSwitcher.value = 0
            errorMessageArgument.value = ""
            viewModel.setDireTeam(direTeam)
            viewModel.setRadiantTeam(radiantTeam)
            analysisResult.value = it
            viewModel.setQuavoTiaModel(it)
            onNavigateToResult()
        })
        // Runs after whichever fold branch was taken, including after onNavigateToResult on
        // success.
        showProgressbar.value = false
    }
}

/**
 * Done handler with the same outcome as onDoneKeyboardAction. It picks through onItemClickRadiant
 * or onItemClickDire, clears the text, and hides the keyboard only when both teams have five.
 */
private fun keyboardActions(filteredData: List<Hero>, radiantHeroList: SnapshotStateList<Hero>, direHeroList: SnapshotStateList<Hero>, keyboardController: SoftwareKeyboardController?, inputText: MutableState<String>, keyboardActionScope: KeyboardActionScope) {
    // Puts the first matching hero into the first team that still has a free slot
    if (filteredData.isNotEmpty()) {
        // Radiant is offered the hero first. Dire is offered it only once Radiant is full, and a
        // hero found on the other team is moved by the click rules.
        if (radiantHeroList.size < 5) {
            onItemClickRadiant(radiantHeroList, direHeroList, inputText, filteredData.first())
            inputText.value = ""
        } else if (direHeroList.size < 5) {
            onItemClickDire(direHeroList, radiantHeroList, inputText, filteredData.first())
            inputText.value = ""
        } else {
            // Both teams are full, so there is nothing to pick and only the search is reset.
            inputText.value = ""
        }
    }
    // The explicit null check takes the place of the safe call used elsewhere, and with no
    // controller nothing is hidden.
    if (radiantHeroList.size > 4 && direHeroList.size > 4 && keyboardController != null) {
        keyboardController.hide()
    }
}

/**
 * Writes the holder directly, with the same effect as onInputValueChange.
 */
private fun onInputTextChange(inputText: MutableState<String>, newText: String) {
    inputText.value = newText
}

/**
 * Same request, error codes and success steps as startAnalysis. Change both together, or the two
 * entry points will report errors differently.
 */
private fun startAnalysisFromKeyboard(scope: CoroutineScope, showProgressbar: MutableState<Boolean>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, api: QuavoTiaAPI, authPair: MutableState<AuthPair?>, viewModel: MainViewModel, direTeam: String, radiantTeam: String, onNavigateToResult: () -> Unit, errorMessageSwitcher: MutableState<Int>, errorMessageArgument: MutableState<String>, analysisResult: MutableState<QuavoTiaModel?>) {
    showProgressbar.value = true
    scope.launch {
        // Ids follow list order, so the order in which heroes were picked is the order sent. As in
        // startAnalysis, Dire's ids go before Radiant's.
        api.getAnalysis(RequestModel(DeviceIdProvider.deviceId, authPair.value?.token.orEmpty(), direHeroList.map { it.id }, radiantHeroList.map { it.id })).fold(onFailure = {
            when (it) {
                is ApiException       -> {
                    errorMessageSwitcher.value = 4
                    errorMessageArgument.value = it.backendMessage.toString()
                }
                is HttpRequestTimeoutException    -> {
                    errorMessageSwitcher.value = 1
                    errorMessageArgument.value = ""
                }
                is IOException      -> {
                    errorMessageSwitcher.value = 3
                    errorMessageArgument.value = ""
                }
                is ServerResponseException      -> {
                    errorMessageSwitcher.value = 2
                    errorMessageArgument.value = ""
                }
                is SerializationException      -> {
                    errorMessageSwitcher.value = 5
                    errorMessageArgument.value = ""
                }
                else       -> {
                    errorMessageSwitcher.value = 5
                    errorMessageArgument.value = ""
                }
            }
        }, onSuccess = {
            errorMessageSwitcher.value = 0
            errorMessageArgument.value = ""
            viewModel.setDireTeam(direTeam)
            viewModel.setRadiantTeam(radiantTeam)
            analysisResult.value = it
            viewModel.setQuavoTiaModel(it)
            onNavigateToResult()
        })
        // Hides the indicator after either branch.
        showProgressbar.value = false
    }
}

/**
 * Pick list whose click target depends on Radiant's size. With Radiant at exactly four, a click
 * picks for Dire and a long click for Radiant; at any other size, a click picks for Radiant and a
 * long click for Dire. For example, with Radiant at 4 and Dire at 2, a tap adds to Dire and a long
 * press fills Radiant's fifth slot.
 */
private fun lazyItemsThird(heroService: HeroService, inputText: MutableState<String>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, focusRequester: FocusRequester, lazyColumn: LazyListScope) = with(lazyColumn) {
    val data = heroService.getHeroes()
    val filteredData = if (inputText.value != "") {
        data.filter { it.name.contains(inputText.value, true) }
    } else
        data
    // The list arguments are swapped by the same size test. HeroListItem uses them only for its
    // refocus check, which looks at both sizes either way.
    items(filteredData) { item ->
        HeroListItem(item,
            if (radiantHeroList.size == 4) direHeroList else radiantHeroList,
            if (radiantHeroList.size == 4) radiantHeroList else direHeroList,
            {
                // The size is read at click time, not when the row was built, so each row follows
                // the current team sizes.
                if (radiantHeroList.size == 4) {
                    onItemClickDire(direHeroList, radiantHeroList, inputText, item)
                } else {
                    onItemClickRadiant(radiantHeroList, direHeroList, inputText, item)
                }
            }, {
                // The long click always targets the other team from the plain click under the same
                // size test.
                if (radiantHeroList.size == 4) {
                    onItemClickRadiant(radiantHeroList, direHeroList, inputText, item)
                } else {
                    onItemClickDire(direHeroList, radiantHeroList, inputText, item)
                }
            }, focusRequester
        )
    }
}

/**
 * Same rules as lazyItemsThird: with Radiant at four, the click goes to Dire, otherwise to
 * Radiant, and the long click goes to the other team.
 */
private fun lazyItemsFourth(heroService: HeroService, inputText: MutableState<String>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, focusRequester: FocusRequester, lazyColumn: LazyListScope) = with(lazyColumn) {
    val data = heroService.getHeroes()
    val filteredData = if (inputText.value != "") {
        data.filter { it.name.contains(inputText.value, true) }
    } else
        data
    // Filtered by the same case-insensitive name match as the other lists.
    items(filteredData) { item ->
        HeroListItem(item,
            if (radiantHeroList.size == 4) direHeroList else radiantHeroList,
            if (radiantHeroList.size == 4) radiantHeroList else direHeroList,
            {
                if (radiantHeroList.size == 4) {
                    onItemClickDire(direHeroList, radiantHeroList, inputText, item)
                } else {
                    onItemClickRadiant(radiantHeroList, direHeroList, inputText, item)
                }
            }, {
                if (radiantHeroList.size == 4) {
                    onItemClickRadiant(radiantHeroList, direHeroList, inputText, item)
                } else {
                    onItemClickDire(direHeroList, radiantHeroList, inputText, item)
                }
            }, focusRequester
        )
    }
}

// Rounds the hero portraits in the pick lists, like the cards of HeroCard.
private val DialogShape = RoundedCornerShape(8.dp)

/**
 * One hero row of the lazyItems lists: a click picks the hero for the first list's team, a long
 * click for the second list's team. Focus goes back to the search field while either team has
 * room.
 */
@Composable
private fun HeroListItem(hero: Hero, firstList: SnapshotStateList<Hero>, secondList: SnapshotStateList<Hero>, onFirstClick: () -> Unit, onSecondClick: () -> Unit, focusRequester: FocusRequester) {
    // Checked after the pick has run, so the sizes are the new ones. When a click fills the tenth
    // slot, both lists have five and focus is not requested. The screen composes its search field,
    // which holds the focus requester, only while some team has fewer than five.
    val refocus = { if (firstList.size < 5 || secondList.size < 5) focusRequester.requestFocus() }
    // combinedClickable takes the tap handler as its trailing lambda and the long press as
    // onLongClick, and each runs its pick before refocusing.
    Text(
        text = hero.name,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .combinedClickable(onLongClick = { onSecondClick(); refocus() }) { onFirstClick(); refocus() }
    )
}
