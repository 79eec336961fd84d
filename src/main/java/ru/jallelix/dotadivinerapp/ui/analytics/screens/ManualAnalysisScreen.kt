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

@Composable
fun ManualAnalysisScreen(
    analysis: ManualAnalysis,
    viewModel: MainViewModel,
    onNavigateToResult: () -> Unit,
    onPopBackStack: () -> Unit,
) {
    WindowSizeProvider { ws ->
        ManualAnalysisScreenContent(
            viewModel = viewModel,
            onNavigateToResult = onNavigateToResult,
            onPopBackStack = onPopBackStack,
            windowSize = ws
        )
    }
}

// Accessors for the screen's remembered state values
private fun getShowProgressbar(showProgressbar: MutableState<Boolean>) = showProgressbar.value
private fun setShowProgressbar(showProgressbar: MutableState<Boolean>, value: Boolean) {
    showProgressbar.value = value
}

private fun getInputText(inputText: MutableState<String>) = inputText.value
private fun setInputText(inputText: MutableState<String>, value: String) {
    inputText.value = value
}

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
fun setErrorMessageSwitcher(errorMessageSwitcher: MutableState<Int>, value: Int) {
    errorMessageSwitcher.value = value
}

private fun getErrorMessageCustom(errorMessageCustom: MutableState<String>) = errorMessageCustom.value
private fun setErrorMessageCustom(errorMessageCustom: MutableState<String>, value: String) {
    errorMessageCustom.value = value
}

private fun getErrorMessageArgument(errorMessageArgument: MutableState<String>) = errorMessageArgument.value
fun setErrorMessageArgument(errorMessageArgument: MutableState<String>, value: String) {
    errorMessageArgument.value = value
}

private fun getTextFieldLoaded(textFieldLoaded: MutableState<Boolean>) = textFieldLoaded.value
private fun setTextFieldLoaded(textFieldLoaded: MutableState<Boolean>, value: Boolean) {
    textFieldLoaded.value = value
}

fun onItemClickRadiant(
    radiantHeroList: SnapshotStateList<Hero>,
    direHeroList: SnapshotStateList<Hero>,
    inputText: MutableState<String>,
    item: Hero
) {
    // Each team holds at most five heroes. When Radiant is full, the click changes neither list,
    // even for a hero currently on Dire, but the search text is still cleared.
    if (radiantHeroList.size < 5) {
        if (radiantHeroList.contains(item)) {
            // Remove and add the item to the end of the list if it's already present
            radiantHeroList.remove(item)
            radiantHeroList.add(item)
        } else if (direHeroList.contains(item)) {
            // Remove from Dire list and add to Radiant list if it's present in Dire
            direHeroList.remove(item)
            radiantHeroList.add(item)
        } else {
            // Add the item to the Radiant list if it's not present
            radiantHeroList.add(item)
        }
    }
    setInputText(inputText, "")
}

fun onItemClickDire(
    direHeroList: SnapshotStateList<Hero>,
    radiantHeroList: SnapshotStateList<Hero>,
    inputText: MutableState<String>,
    item: Hero
) {
    // Mirrors the Radiant rule: at five Dire heroes the click is ignored apart from clearing the
    // input.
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
    setInputText(inputText, "")
}

fun onRadiantHeroClick(radiantHeroList: SnapshotStateList<Hero>, index: Int) {
    // An index at or past the end is ignored. This can happen if the list shrank before the click
    // was handled.
    if (index < radiantHeroList.size) {
        radiantHeroList.removeAt(index)
    }
}

fun onDireHeroClick(direHeroList: SnapshotStateList<Hero>, index: Int) {
    if (index < direHeroList.size) {
        direHeroList.removeAt(index)
    }
}

fun onDoneKeyboardAction(
    filteredData: List<Hero>,
    radiantHeroList: SnapshotStateList<Hero>,
    direHeroList: SnapshotStateList<Hero>,
    keyboardController: SoftwareKeyboardController?,
    inputText: MutableState<String>,
    keyboardActions: KeyboardActionScope
) {
    // Enter picks the first filtered hero and fills Radiant before Dire. If that hero is already
    // on Radiant while Radiant has room, it moves to the end of Radiant rather than going to Dire.
    if (filteredData.isNotEmpty()) {
        when {
            radiantHeroList.size < 5 -> {
                onItemClickRadiant(
                    radiantHeroList,
                    direHeroList,
                    inputText,
                    filteredData.first()
                )
                setInputText(inputText, "")
            }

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
                setInputText(inputText, "")
            }
        }
    }
    // The keyboard hides only once both teams have five heroes. It also hides when Enter is
    // pressed with no matches and both teams are full.
    if (radiantHeroList.size > 4 && direHeroList.size > 4) {
        keyboardController?.hide()
    }
}

fun onInputValueChange(inputText: MutableState<String>, it: String) {
    setInputText(inputText, it)
}

fun onAnalyzeClick(
    scope: CoroutineScope,
    showProgressbar: MutableState<Boolean>,
    direHeroList: SnapshotStateList<Hero>,
    radiantHeroList: SnapshotStateList<Hero>,
    api: QuavoTiaAPI,
    authPair: MutableState<AuthPair>,
    viewModel: MainViewModel,
    direTeam: String,
    radiantTeam: String,
    onNavigateToResult: () -> Unit,
    errorMessageSwitcher: MutableState<Int>,
    errorMessageArgument: MutableState<String>,
    analysisResult: MutableState<String>,
) {
    setShowProgressbar(showProgressbar, true)

    // manualAnalysisCoroutine is called here to build the block from the current arguments. launch
    // then runs that block in scope and returns without waiting for it.
    scope.launch(
        block = manualAnalysisCoroutine(
            direHeroList,
            radiantHeroList,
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
    )

    setShowProgressbar(showProgressbar, false)
}
