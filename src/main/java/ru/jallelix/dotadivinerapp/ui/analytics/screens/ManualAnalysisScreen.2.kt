package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.jallelix.dotadivinerapp.data.QuavoTiaAPI
import ru.jallelix.dotadivinerapp.ui.entity.Hero
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

/**
 * Lists filtered heroes with radiantHeroList and its click handler in the first position and dire
 * in the second.
 */
private fun lazyItemsFirst(heroService: HeroService, inputText: MutableState<String>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, focusRequester: FocusRequester, lazyColumn: LazyListScope) = with(lazyColumn) {
    val data = heroService.heroes
    // An empty query shows every hero. Otherwise the match is a case-insensitive substring, so
    // "ax" matches "Axe".
    val filteredData = if (inputText.value != "") {
        data.filter { it.name.contains(inputText.value, true) }
    } else
        data
    items(filteredData) { item ->
        HeroListItem(item, radiantHeroList, direHeroList,
            { onItemClickRadiant(radiantHeroList, direHeroList, inputText, item) },
            { onItemClickDire(direHeroList, radiantHeroList, inputText, item) },
            focusRequester
        )
    }
}

/**
 * Same filter as lazyItemsFirst, but dire takes the first position and handler and radiant the
 * second.
 */
private fun lazyItemsSecond(heroService: HeroService, inputText: MutableState<String>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, focusRequester: FocusRequester, lazyColumn: LazyListScope) = with(lazyColumn) {
    val data = heroService.heroes
    val filteredData = if (inputText.value != "") {
        data.filter { it.name.contains(inputText.value, true) }
    } else
        data
    items(filteredData) { item ->
        HeroListItem(item, direHeroList, radiantHeroList,
            { onItemClickDire(direHeroList, radiantHeroList, inputText, item) },
            { onItemClickRadiant(radiantHeroList, direHeroList, inputText, item) },
            focusRequester
        )
    }
}

private fun startAnalysis(scope: CoroutineScope, showProgressbar: MutableState<Boolean>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, api: QuavoTiaAPI, authPair: MutableState<Pair<String, String>?>, viewModel: MainViewModel, direTeam: String, radiantTeam: String, onNavigateToResult: () -> Unit, errorMessageSwitcher: MutableState<Int>, errorMessageArgument: MutableState<String>, analysisResult: MutableState<AnalyticsResult?>) {
    showProgressbar.value = true
    scope.launch {
        // fold's first lambda gets the failure and its second gets the AnalyticsResult. Dire ids
        // go first in IdsModel and radiant ids second.
        api.createEndpoint(authPair.value?.first, authPair.value?.second).getAnalysis(IdsModel(direHeroList.map { it.id }, radiantHeroList.map { it.id }), useAiAnalysis = viewModel.useLLMAnalysis).fold({
            // Error codes: 1 timeout, 2 server, 3 send, 4 client error, 5 parse or any other
            // failure. Only code 4 carries an argument (the exception's json); every other branch
            // clears it so an earlier message's text is not shown with a new code.
            when (it) {
                is KtorClientException      -> {
                    errorMessageSwitcher.value = 4
                    errorMessageArgument.value = it.json
                }
                is KtorClientTimeoutException    -> {
                    errorMessageSwitcher.value = 1
                    errorMessageArgument.value = ""
                }
                is KtorClientSendException      -> {
                    errorMessageSwitcher.value = 3
                    errorMessageArgument.value = ""
                }
                is KtorClientServerException      -> {
                    errorMessageSwitcher.value = 2
                    errorMessageArgument.value = ""
                }
                is KtorClientParseException      -> {
                    errorMessageSwitcher.value = 5
                    errorMessageArgument.value = ""
                }
                else       -> {
                    errorMessageSwitcher.value = 5
                    errorMessageArgument.value = ""
                }
            }
        }, {
            // Code 0 with an empty argument marks a successful analysis.
            errorMessageSwitcher.value = 0
            errorMessageArgument.value = ""
            // Both night totals are reset to zero before the new result is stored, so counts from
            // an earlier analysis do not carry over.
            viewModel.totalTeamNights = 0
            viewModel.totalTeamNightsPlusBan = 0
            viewModel.direTeamName = direTeam
            viewModel.radiantTeamName = radiantTeam
            analysisResult.value = it
            viewModel.updateCurrentAnalysis(it)
            // Navigation runs last, after the view model holds the team names and the new
            // analysis.
            onNavigateToResult()
        })
    }
    showProgressbar.value = false
}

private fun keyboardActions(filteredData: List<Hero>, radiantHeroList: SnapshotStateList<Hero>, direHeroList: SnapshotStateList<Hero>, keyboardController: SoftwareKeyboardController?, inputText: MutableState<String>, thisKeyboardActions: KeyboardActionScope) {
    // Puts the first matching hero into the first team that still has a free slot
    if (filteredData.isNotEmpty()) {
        // A team holds at most five heroes. Radiant is filled before dire.
        if (radiantHeroList.size < 5) {
            onItemClickRadiant(radiantHeroList, direHeroList, inputText, filteredData.first())
            inputText.value = ""
        } else if (direHeroList.size < 5) {
            onItemClickDire(direHeroList, radiantHeroList, inputText, filteredData.first())
            inputText.value = ""
        } else {
            // Both teams already hold five, so no hero is added and only the query is cleared.
            inputText.value = ""
        }
    }
    // Hides the keyboard once both teams hold five heroes. A null controller skips this.
    if (radiantHeroList.size > 4 && direHeroList.size > 4 && keyboardController != null) {
        keyboardController.hide()
    }
}

private fun onInputTextChange(inputText: MutableState<String>, it: String) {
    inputText.value = it
}

/**
 * Mirrors startAnalysis step for step, with the same request and the same error codes.
 */
private fun startAnalysisFromKeyboard(scope: CoroutineScope, showProgressbar: MutableState<Boolean>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, api: QuavoTiaAPI, authPair: MutableState<Pair<String, String>?>, viewModel: MainViewModel, direTeam: String, radiantTeam: String, onNavigateToResult: () -> Unit, errorMessageSwitcher: MutableState<Int>, errorMessageArgument: MutableState<String>, analysisResult: MutableState<AnalyticsResult?>) {
    showProgressbar.value = true
    scope.launch {
        api.createEndpoint(authPair.value?.first, authPair.value?.second).getAnalysis(IdsModel(direHeroList.map { it.id }, radiantHeroList.map { it.id }), useAiAnalysis = viewModel.useLLMAnalysis).fold({
            when (it) {
                is KtorClientException       -> {
                    errorMessageSwitcher.value = 4
                    errorMessageArgument.value = it.json
                }
                is KtorClientTimeoutException    -> {
                    errorMessageSwitcher.value = 1
                    errorMessageArgument.value = ""
                }
                is KtorClientSendException      -> {
                    errorMessageSwitcher.value = 3
                    errorMessageArgument.value = ""
                }
                is KtorClientServerException      -> {
                    errorMessageSwitcher.value = 2
                    errorMessageArgument.value = ""
                }
                is KtorClientParseException      -> {
                    errorMessageSwitcher.value = 5
                    errorMessageArgument.value = ""
                }
                else       -> {
                    errorMessageSwitcher.value = 5
                    errorMessageArgument.value = ""
                }
            }
        }, {
            errorMessageSwitcher.value = 0
            errorMessageArgument.value = ""
            viewModel.totalTeamNights = 0
            viewModel.totalTeamNightsPlusBan = 0
            viewModel.direTeamName = direTeam
            viewModel.radiantTeamName = radiantTeam
            analysisResult.value = it
            viewModel.updateCurrentAnalysis(it)
            onNavigateToResult()
        })
    }
    showProgressbar.value = false
}

/**
 * While radiantHeroList has exactly four heroes, dire takes the first position and handler.
 * Otherwise radiant does.
 */
private fun lazyItemsThird(heroService: HeroService, inputText: MutableState<String>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, focusRequester: FocusRequester, lazyColumn: LazyListScope) = with(lazyColumn) {
    val data = heroService.heroes
    val filteredData = if (inputText.value != "") {
        data.filter { it.name.contains(inputText.value, true) }
    } else
        data
    items(if (inputText.value != "") data.filter { it.name.contains(inputText.value, true) } else data) { item ->
        HeroListItem(item,
            if (radiantHeroList.size == 4) direHeroList else radiantHeroList,
            if (radiantHeroList.size == 4) radiantHeroList else direHeroList,
            {
                // With radiant at four (for example after picking four), the first handler adds to
                // dire and the second to radiant.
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

/**
 * Same position switch as lazyItemsThird: dire comes first only while radiantHeroList has exactly
 * four heroes.
 */
private fun lazyItemsFourth(heroService: HeroService, inputText: MutableState<String>, direHeroList: SnapshotStateList<Hero>, radiantHeroList: SnapshotStateList<Hero>, focusRequester: FocusRequester, lazyColumn: LazyListScope) = with(lazyColumn) {
    val data = heroService.heroes
    val filteredData = if (inputText.value != "") {
        data.filter { it.name.contains(inputText.value, true) }
    } else
        data
    items(if (inputText.value != "") data.filter { it.name.contains(inputText.value, true) } else data) { item ->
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
