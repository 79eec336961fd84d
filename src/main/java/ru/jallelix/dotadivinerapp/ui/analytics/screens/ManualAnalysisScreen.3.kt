package ru.jallelix.dotadivinerapp.ui.analytics.screens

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import ru.jallelix.dotadivinerapp.data.QuavoTiaAPI
import ru.jallelix.dotadivinerapp.ui.ErrorDialog
import ru.jallelix.dotadivinerapp.ui.components.AdaptiveTeamDisplay
import ru.jallelix.dotadivinerapp.ui.components.analysisServerMessage
import ru.jallelix.dotadivinerapp.ui.entity.Hero
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.navigation.ManualAnalysis
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import ru.jallelix.dotadivinerapp.ui.utils.AdaptiveLayout

/**
 * This screen lets the user pick five Radiant and five Dire heroes, either by search or from
 * lists, and then run an analysis. The analysis parameter is not read in this body.
 */
@Composable
fun ManualAnalysisScreen(
    analysis: ManualAnalysis,
    viewModel: MainViewModel,
    onNavigateToResult: () -> Unit,
    onPopBackStack: () -> Unit
) {
    AdaptiveLayout { windowSize ->
        val showProgressbar = remember { mutableStateOf(false) }

        // The list is filled from the view model only when this composable first enters
        // composition. Later changes to viewModel.direHeroes do not reach this list, while picks
        // made on this screen survive recomposition.
        val direHeroArray = remember { mutableStateListOf<Hero>().apply { addAll(viewModel.direHeroes.value) } }
        val radiantHeroArray = remember { mutableStateListOf<Hero>().apply { addAll(viewModel.radiantHeroes.value) } }

        val direTeam = stringResource(Res.string.team_dire)
        val radiantTeam = stringResource(Res.string.team_radiant)

        // This creates a new HeroService instance on every recomposition, because it is not
        // wrapped in remember.
        val heroService = HeroService()

        val inputText = remember { mutableStateOf("") }

        // The filter is case-insensitive, so a query of "AXE" matches a hero named "Axe". An empty
        // query skips the filter and yields the whole hero list. The result is recomputed on every
        // recomposition from the current query.
        val filteredData = if (inputText.value != "")
            heroService.getHeroes().filter { it.name.contains(inputText.value, true) }
        else
            heroService.getHeroes()
        // This creates a new QuavoTiaAPI instance on every recomposition. The remembered state
        // and the coroutine scope are created once.
        val api = QuavoTiaAPI()
        val scope = rememberCoroutineScope()
        // This holder is passed to each analysis call so that the call can store its result in it.
        val analysisResult: MutableState<AnalysisResult?> = remember { mutableStateOf(null) }

        // authPair stays null until the launched effect below has loaded the stored auth data.
        val authPair: MutableState<AuthPair?> = remember { mutableStateOf(null) }

        val errorMessage = remember { mutableStateOf<String?>(null) }
        // The switcher starts at 0, so no error is shown when the screen opens.
        val errorMessageSwitcher = remember { mutableStateOf(0) }
        val errorMessageCustom = remember { mutableStateOf<String?>(null) }
        val errorMessageArgument = remember { mutableStateOf("") }

        val keyboardController = LocalSoftwareKeyboardController.current
        val focusRequester = remember { FocusRequester() }
        // This flag is remembered, but nothing shown on this screen reads or writes it.
        val isTextFieldFocused = remember { mutableStateOf(false) }

        // errorMessage is rebuilt from errorMessageSwitcher on every recomposition, so a value
        // written straight into errorMessage lasts only until the next recomposition. To raise an
        // error, set the switcher instead: 0 means no error, 1 means a server error built from
        // errorMessageArgument, 2 means registration is required, and any other value shows
        // errorMessageCustom.
        errorMessage.value = when (errorMessageSwitcher.value) {
            0 -> null
            1 -> "${stringResource(Res.string.error)}: ${analysisServerMessage(errorMessageArgument.value)}"
            2 -> stringResource(Res.string.you_need_to_register_first)
            else -> errorMessageCustom.value
        }

        // With Unit as its key, this effect runs once each time the screen enters composition.
        // authPair stays null until loadAuthData returns. The analysis calls receive the state
        // holder itself, so they read whatever value it has at the moment of the click.
        LaunchedEffect(Unit) {
            authPair.value = viewModel.loadAuthData()
        }
        // stringResource can only be read inside a composable, so the localized team names are
        // resolved here instead of in a click handler. They are then stored on the view model on
        // every recomposition.
        viewModel.direTeam = stringResource(Res.string.team_dire)
        viewModel.radiantTeam = stringResource(Res.string.team_radiant)

        // Wide screens get a side-by-side layout: the search and pick lists take 0.6 of the width,
        // and the team grid takes 0.4. Narrow screens stack the grid above the lists.
        if (windowSize.isWideScreen()) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This column holds the header row, the two pick lists and the footer, in that
                // order from top to bottom.
                Column(
                    modifier = Modifier
                        .weight(0.6f)
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The back button and the clear button each take 0.1 of the header's
                        // weight, and the search field takes 0.8 between them.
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
                        // Adding is capped at five per team, so this check holds only when both
                        // teams have exactly five. The Analyze button then takes the place of the
                        // search field.
                        if (direHeroArray.size >= 5 && radiantHeroArray.size >= 5) {
                            // These writes run during composition, on every recomposition while
                            // both teams are full. The view model therefore already holds the
                            // final lineups and team names before Analyze is pressed.
                            viewModel.setDireHeroes(direHeroArray)
                            viewModel.setRadiantHeroes(radiantHeroArray)
                            viewModel.direTeam = stringResource(Res.string.team_dire)
                            viewModel.radiantTeam = stringResource(Res.string.team_radiant)
                            Button(
                                onClick = {
                                    runWideAnalysis(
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
                            // Dismissing this dialog clears all three error inputs, so the next
                            // error starts from a blank state.
                            ErrorDialog(
                                errorMessage = errorMessage.value,
                                onDismissRequest = {
                                    errorMessageCustom.value = null
                                    errorMessageSwitcher.value = 0
                                    errorMessageArgument.value = ""
                                }
                            )
                        } else {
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
                                            // Done always takes the first hero in the filtered
                                            // list. Radiant is filled first, and Dire receives
                                            // heroes only after Radiant has five. A hero already
                                            // on either team is never added again, and in that
                                            // case the query is left as typed.
                                            val hero = filteredData[0]
                                            // For example, with Radiant at 5, Dire at 2 and an
                                            // unpicked first match, the first condition fails and
                                            // the hero goes to Dire as its third pick.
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
                        // The clear button empties both team lists and the query, which brings
                        // back the search field if it had been hidden.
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
                            // The left list picks for Radiant. It shows the same filtered heroes
                            // as the Dire list on the right.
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
                                                    // A click adds the hero to Radiant only while
                                                    // neither team is full and the hero is on neither
                                                    // team. As soon as Dire reaches five, clicks in this
                                                    // list do nothing, even if Radiant still has free
                                                    // slots.
                                                    if (radiantHeroArray.size < 5 && direHeroArray.size < 5 && !radiantHeroArray.contains(
                                                            item
                                                        ) && !direHeroArray.contains(
                                                            item
                                                        )
                                                    ) {
                                                        radiantHeroArray.add(item)
                                                        inputText.value = ""
                                                        // After a pick, focus goes back to the search field
                                                        // so the user can keep typing. The call runs before
                                                        // the recomposition that could remove the field once
                                                        // both teams are full.
                                                        focusRequester.requestFocus()
                                                    }
                                                },
                                            horizontalArrangement = Arrangement.SpaceBetween,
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
                                                    // Color.Unspecified leaves the hero image in its own
                                                    // colours instead of tinting it with the content
                                                    // colour.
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
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .padding(8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The right list picks for Dire and applies the same query filter as
                            // the Radiant list.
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
                                                    // This is the mirror of the Radiant list. A click
                                                    // adds to Dire only while both teams have fewer than
                                                    // five heroes and the hero is on neither team.
                                                    if (direHeroArray.size < 5 && radiantHeroArray.size < 5 && !direHeroArray.contains(
                                                            item
                                                        ) && !radiantHeroArray.contains(
                                                            item
                                                        )
                                                    ) {
                                                        direHeroArray.add(item)
                                                        inputText.value = ""
                                                        focusRequester.requestFocus()
                                                    }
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
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The check "> 4" is the same as ">= 5" for these integer sizes, so this
                        // footer button appears under the same condition as the header button.
                        if (direHeroArray.size > 4 && radiantHeroArray.size > 4) {
                            Button(
                                onClick = {
                                    runWideFooterAnalysis(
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
                        // The progress indicator is visible while showProgressbar is true.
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
                    // remember keeps the same bound remove reference across recompositions.
                    // Because the lists are remembered too, the callback always removes the given
                    // hero from the live team list.
                    AdaptiveTeamDisplay(
                        windowSize = windowSize,
                        radiantHeroes = radiantHeroArray,
                        direHeroes = direHeroArray,
                        radiantTeam = radiantTeam,
                        direTeam = direTeam,
                        heroService = heroService,
                        onRadiantHeroSelected = remember { radiantHeroArray::remove },
                        onDireHeroSelected = remember { direHeroArray::remove },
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
                    radiantTeam = radiantTeam,
                    direTeam = direTeam,
                    heroService = heroService,
                    onRadiantHeroSelected = remember { radiantHeroArray::remove },
                    onDireHeroSelected = remember { direHeroArray::remove }
                )
                // This box holds the search row and, once both teams have five heroes, the Analyze
                // button.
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
                        Spacer(modifier = Modifier.weight(0.1f))
                        // This empty branch intentionally shows nothing in place of the search
                        // field when both teams are full. In the narrow layout, the Analyze button
                        // appears below this row instead.
                        if (direHeroArray.size >= 5 && radiantHeroArray.size >= 5) {
                        } else {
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
                                            // The first filtered hero is the one taken on Done.
                                            val hero = filteredData[0]
                                            // This follows the same fill order as the wide layout:
                                            // Radiant first, then Dire once Radiant has five, with
                                            // duplicates across the two teams rejected.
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
                    // This matches the wide layout: once both teams have five heroes, the lineups
                    // and team names are written to the view model during composition.
                    if (direHeroArray.size > 4 && radiantHeroArray.size > 4) {
                        viewModel.setDireHeroes(direHeroArray)
                        viewModel.setRadiantHeroes(radiantHeroArray)
                        viewModel.direTeam = stringResource(Res.string.team_dire)
                        viewModel.radiantTeam = stringResource(Res.string.team_radiant)
                        Button(
                            onClick = {
                                runNarrowAnalysis(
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
                        // Dismissing this dialog clears the switcher, the custom text and the
                        // argument, in the same way as the other error dialogs.
                        ErrorDialog(
                            errorMessage = errorMessage.value,
                            onDismissRequest = {
                                errorMessageCustom.value = null
                                errorMessageSwitcher.value = 0
                                errorMessageArgument.value = ""
                            }
                        )
                    }
                }
                Row (
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 70.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // This is the Radiant pick list in the narrow layout.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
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
                                                // This rule matches the wide layout: a hero is added
                                                // to Radiant only while neither team is full and the
                                                // hero is on neither team.
                                                if (radiantHeroArray.size < 5 && direHeroArray.size < 5 && !radiantHeroArray.contains(item) && !direHeroArray.contains(item)) {
                                                    radiantHeroArray.add(item)
                                                    inputText.value = ""
                                                    focusRequester.requestFocus()
                                                }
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
                    // In the narrow layout, the back button and the progress indicator sit between
                    // the Radiant and Dire lists.
                    Column {
                        IconButton(
                            onClick = onPopBackStack
                        ) {
                            Icon(
                                painter = painterResource(Res.drawable.outline_arrow_back_24),
                                contentDescription = null,
                            )
                        }
                        if (showProgressbar.value) {
                            CircularProgressIndicator()
                        }
                    }
                    // This is the Dire pick list in the narrow layout.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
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
                                                // A hero is added to Dire only while both teams have
                                                // fewer than five heroes and the hero is unpicked.
                                                if (direHeroArray.size < 5 && radiantHeroArray.size < 5 && !direHeroArray.contains(item) && !radiantHeroArray.contains(item)) {
                                                    direHeroArray.add(item)
                                                    inputText.value = ""
                                                    focusRequester.requestFocus()
                                                }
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
        // Dismissing the dialog resets the switcher to 0, which makes errorMessage null on the
        // next recomposition. It also clears the custom text and the server-message argument.
        ErrorDialog(
            errorMessage = errorMessage.value,
            onDismissRequest = {
                errorMessageCustom.value = null
                errorMessageSwitcher.value = 0
                errorMessageArgument.value = ""
            }
        )
    }
}
