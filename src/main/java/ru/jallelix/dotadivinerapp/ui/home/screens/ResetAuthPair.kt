/*
 * Signs out by deleting the stored auth pair, clearing it in state, and setting the home text
 * switcher to 5.
 */
package ru.jallelix.dotadivinerapp.ui.home.screens

import androidx.compose.runtime.MutableState
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

private suspend fun resetAuthPair(viewModel: MainViewModel, authPair: MutableState<AuthPair?>, textHomeSwitcher: MutableState<Int>) {
    // The delete runs first, so a failed call or a null pair leaves both states unchanged.
    viewModel.authRepository.deleteAuthPair(authPair.value!!)
    authPair.value = null
    textHomeSwitcher.value = 5
}
