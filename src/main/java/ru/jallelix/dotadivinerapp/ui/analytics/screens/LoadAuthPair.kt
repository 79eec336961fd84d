/*
 * Reads the stored auth pairs from the view model's repository and puts the first one into
 * authPair; an empty list leaves authPair unchanged.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.runtime.MutableState
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

suspend fun loadAuthPair(viewModel: MainViewModel, authPair: MutableState<AuthPair?>) {
    val tokenList = viewModel.authRepository.getAuthPair()
    if (tokenList.isNotEmpty()) {
        authPair.value = tokenList[0]
    }
}
