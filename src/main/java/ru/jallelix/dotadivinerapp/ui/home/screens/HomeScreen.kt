/*
 * Renders the home screen, where a user enters a registration token or starts a demo, sees a
 * regularly refreshed list of interesting live matches, and moves to other sections. Screen state
 * lives in remembered Compose state, with one integer selector for the headline and another for
 * the error dialog, and each is turned into a localized string on every recomposition. On first
 * composition an effect loads the stored auth pair, asks the admin API whether to show the admin
 * button, and then polls the live-match API every 24 seconds until the screen leaves composition.
 * Registration runs in the remembered coroutine scope, saves its result to the view model's auth
 * repository through persistAuth, and then updates the headline. The buttons share a modifier that
 * measures their widths, so they can all be widened to one common minimum.
 */
package ru.jallelix.dotadivinerapp.ui.home.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.imageResource
import org.jetbrains.compose.resources.stringResource

import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.contact_the_support_for_help
import quavotia.composeapp.generated.resources.demo_trial_has_been_started_remaining_usages
import quavotia.composeapp.generated.resources.error
import quavotia.composeapp.generated.resources.get_token_from_telegram_bot
import quavotia.composeapp.generated.resources.home_admin
import quavotia.composeapp.generated.resources.home_demo
import quavotia.composeapp.generated.resources.home_meta
import quavotia.composeapp.generated.resources.home_register
import quavotia.composeapp.generated.resources.home_team_rating
import quavotia.composeapp.generated.resources.home_token_placeholder
import quavotia.composeapp.generated.resources.home_trial
import quavotia.composeapp.generated.resources.logo_horizontal
import quavotia.composeapp.generated.resources.not_possible_to_get_interesting_matches
import quavotia.composeapp.generated.resources.registration_has_been_completed_successfully
import quavotia.composeapp.generated.resources.requesting_demo
import quavotia.composeapp.generated.resources.trial_mode_remaining_usages
import quavotia.composeapp.generated.resources.welcome_to_dota_diviner
import quavotia.composeapp.generated.resources.you_need_to_register_first

import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.jallelix.dotadivinerapp.data.AdminApi
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.QuavoTiaAPI
import ru.jallelix.dotadivinerapp.data.LiveMatchApi
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.entity.AdminRequest
import ru.jallelix.dotadivinerapp.entity.LiveMatchShortModel
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.ui.ErrorDialog
import ru.jallelix.dotadivinerapp.ui.components.analysisServerMessage
import ru.jallelix.dotadivinerapp.ui.components.apiErrorMessage
import ru.jallelix.dotadivinerapp.ui.components.ContentColumnWidth
import ru.jallelix.dotadivinerapp.ui.entity.HeroService
import ru.jallelix.dotadivinerapp.ui.home.SupportLinksText
import ru.jallelix.dotadivinerapp.ui.navigation.Home
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import ru.jallelix.dotadivinerapp.utils.Logger
import ru.jallelix.dotadivinerapp.utils.rememberUrlOpener
import ru.jallelix.dotadivinerapp.getPlatform
import ru.jallelix.dotadivinerapp.platformShortUnified

/**
 * Selector values for the headline, resolved in textHome; any value without its own branch,
 * including the initial HOME_TEXT_WELCOME, falls to the welcome string.
 */
private const val HOME_TEXT_SUPPORT = 0
private const val HOME_TEXT_REQUESTING_DEMO = 1
private const val HOME_TEXT_DEMO_STARTED = 2
private const val HOME_TEXT_TRIAL_REMAINING = 3
private const val HOME_TEXT_REGISTERED = 4
private const val HOME_TEXT_WELCOME = 5

private val LOGO_MAX_WIDTH = 420.dp

/**
 * Selector values for the error dialog; ERROR_NONE yields a null message, and ERROR_SERVER_MESSAGE
 * and ERROR_CUSTOM both fall to the else branch, which formats errorMessageCustom.
 */
private const val ERROR_NONE = 0
private const val ERROR_GENERIC = 1
private const val ERROR_NOT_REGISTERED = 2
private const val ERROR_GOOD_MATCHES = 3
private const val ERROR_SERVER_MESSAGE = 9
private const val ERROR_CUSTOM = 10

@Composable
fun HomeScreen(
    home: Home,
    onNavigateToMeta: () -> Unit,
    onNavigateToTeamRating: () -> Unit,
    onNavigateToAdmin: () -> Unit,
    onOpenMatch: (Long) -> Unit,
    viewModel: MainViewModel,
) {
    // Holds the stored credentials once they are loaded or created; null means no registration
    // yet, and this decides which of the token field, demo button and trial button are shown.
    var authPair by remember { mutableStateOf<AuthPair?>(null) }
    var token by remember { mutableStateOf(value = "") }
    // Together with textHomeArgument this picks the headline; the argument is read only by the
    // formats that take one, such as the remaining usage counts.
    var textHomeSwitcher by remember { mutableStateOf(HOME_TEXT_WELCOME) }
    var textHomeArgument by remember { mutableStateOf("") }
    var showProgressbar by remember { mutableStateOf(false) }
    // A snapshot state list, so replacing its contents in the polling loop recomposes the
    // LazyColumn.
    val goodMatches = remember { mutableStateListOf<LiveMatchShortModel>() }

    val heroService = remember { HeroService() }
    val liveApi = remember { LiveMatchApi() }
    val adminApi = remember { AdminApi() }
    val isAdmin = viewModel.isAdmin.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current

    // measured gates the shared button width and turns true only after elementsMaxWidth has been
    // positive and unchanged for 100 ms (see the effect at the end).
    var measured by remember { mutableStateOf(false) }
    var elementsMaxWidth by remember { mutableStateOf(0) }

    // The switcher selects the dialog text, errorMessageCustom and errorMessageArgument carry its
    // payload, and goodMatchesError holds the last polling failure.
    var errorMessageSwitcher by remember { mutableStateOf(ERROR_NONE) }
    var errorMessageCustom by remember { mutableStateOf<String?>(null) }
    var errorMessageArgument by remember { mutableStateOf("") }
    var goodMatchesError by remember { mutableStateOf<Throwable?>(null) }

    val openUrl = rememberUrlOpener()
    // Resolved here because stringResource is composable and cannot be called from
    // registerWithEnteredToken, which runs from click and keyboard callbacks.
    val getTokenMessage = stringResource(Res.string.get_token_from_telegram_bot)

    // Recomputed on every recomposition, so setting the switcher or argument state is enough to
    // swap the headline.
    val textHome = when (textHomeSwitcher) {
        HOME_TEXT_SUPPORT -> stringResource(Res.string.contact_the_support_for_help, textHomeArgument)
        HOME_TEXT_REQUESTING_DEMO -> stringResource(Res.string.requesting_demo)
        HOME_TEXT_DEMO_STARTED -> stringResource(Res.string.demo_trial_has_been_started_remaining_usages, textHomeArgument)
        HOME_TEXT_TRIAL_REMAINING -> stringResource(Res.string.trial_mode_remaining_usages, textHomeArgument)
        HOME_TEXT_REGISTERED -> stringResource(Res.string.registration_has_been_completed_successfully)
        else -> stringResource(Res.string.welcome_to_dota_diviner)
    }

    val errorMessage = when (errorMessageSwitcher) {
        ERROR_NONE -> null
        ERROR_GENERIC -> stringResource(Res.string.error) + ": " + errorMessageArgument
        ERROR_NOT_REGISTERED -> stringResource(Res.string.you_need_to_register_first)
        // When a poll failure is stored, its API message is appended after a space; with no stored
        // throwable only the fixed prefix is shown.
        ERROR_GOOD_MATCHES -> stringResource(Res.string.not_possible_to_get_interesting_matches) + (goodMatchesError?.let { " ${apiErrorMessage(it)}" } ?: "")
        else -> errorMessageCustom?.let { analysisServerMessage(it) }
    }

    // Each button using this modifier reports its width, and elementsMaxWidth keeps the largest
    // value in pixels. Once measured is set, that value is converted to dp and applied as each
    // button's minimum width, so the buttons line up at one width. The stored maximum never
    // decreases while the screen stays composed.
    val buttonModifier = Modifier
        .onGloballyPositioned { coordinates ->
            elementsMaxWidth = max(elementsMaxWidth, coordinates.size.width)
        }
        .then(if (measured) Modifier.widthIn(min = with(LocalDensity.current) { elementsMaxWidth.toDp() }) else Modifier)

    val scope = rememberCoroutineScope()
    val api = remember { QuavoTiaAPI() }

    // If a pair is already loaded, it is changed in place and updated in the repository:
    // usages_remaining is kept only for demo registrations and set to 0 otherwise, and
    // isDemoAvailable is set to false whatever the server returned. Otherwise a new pair keyed by
    // the device id is saved with the server values as given and assigned to authPair, which
    // recomposes the screen.
    suspend fun persistAuth(newToken: String, isDemo: Boolean, usagesRemaining: Int, isDemoAvailable: Boolean) {
        val existing = authPair
        if (existing != null) {
            existing.token = newToken
            existing.isDemo = isDemo
            existing.usages_remaining = if (isDemo) usagesRemaining else 0
            existing.isDemoAvailable = false
            viewModel.authRepository.updateAuthPair(existing)
        } else {
            val created = AuthPair(
                uid = DeviceIdProvider.getDeviceId(),
                token = newToken,
                isDemo = isDemo,
                usages_remaining = usagesRemaining,
                isDemoAvailable = isDemoAvailable
            )
            viewModel.authRepository.saveAuthPair(created)
            authPair = created
        }
    }

    // Routes a failure into the generic format; a null message becomes an empty argument, so the
    // dialog shows only the error label followed by ": ".
    fun showError(message: String?) {
        errorMessageSwitcher = ERROR_GENERIC
        errorMessageArgument = message.orEmpty()
    }

    // Shows the progress indicator and sends the device id, token and platform name. On acceptance
    // it persists the result, and a demo request is stored as demo even when the server says
    // otherwise (isDemoRequest true with isDemo false still stores true). A rejection shows the
    // server's text through the ERROR_SERVER_MESSAGE path, and a failed call shows the generic
    // error.
    fun register(tokenToUse: String, isDemoRequest: Boolean) {
        scope.launch {
            showProgressbar = true
            // onSuccess is inline, which is why the suspending persistAuth can be called inside
            // its lambda.
            api.multiplatformRegister(RegisterModel(DeviceIdProvider.getDeviceId(), tokenToUse, getPlatform().name)).onSuccess {
                if (it.isRegistered) {
                    val resultIsDemo = isDemoRequest || it.isDemo
                    persistAuth(tokenToUse, resultIsDemo, it.usages_remaining, it.isDemoAvailable)
                    if (isDemoRequest) {
                        textHomeSwitcher = HOME_TEXT_DEMO_STARTED
                        textHomeArgument = it.usages_remaining.toString()
                    } else {
                        textHomeSwitcher = HOME_TEXT_REGISTERED
                    }
                } else {
                    Logger.w("HomeScreen", "Регистрация отклонена: ${it.message}")
                    errorMessageSwitcher = ERROR_SERVER_MESSAGE
                    errorMessageCustom = it.message
                }
            }.onFailure {
                Logger.e("HomeScreen", "Ошибка регистрации", it)
                showError(it.message)
            }
            // Reached after either outcome, because onSuccess and onFailure only handle the Result
            // and never throw.
            showProgressbar = false
        }
    }

    // A blank token sets the custom hint as the error and, after a one-second delay, opens an
    // external URL for getting a token; no registration is attempted. Otherwise registration
    // starts and the soft keyboard is hidden.
    fun registerWithEnteredToken() {
        if (token.isBlank()) {
            errorMessageSwitcher = ERROR_CUSTOM
            errorMessageCustom = getTokenMessage
            scope.launch {
                delay(1000.milliseconds)
                openUrl("https://t.me/ExampleTokenBot?start=tokenfrommobile")
            }
            return
        }
        register(token, isDemoRequest = false)
        keyboardController?.hide()
    }

    // Keyed on Unit, so it runs once per entry into composition and is cancelled when the screen
    // leaves; that cancellation is what ends the endless polling loop below. Only the first stored
    // pair is used, and with none stored nothing is loaded and no polling starts.
    LaunchedEffect(Unit) {
        val tokenList = viewModel.authRepository.getAuthPair()
        if (tokenList.isEmpty()) return@LaunchedEffect
        authPair = tokenList[0]
        // The admin flag is set only on success; on failure the view model keeps its previous
        // value.
        val adminScreen = adminApi.getScreen(AdminRequest(DeviceIdProvider.getDeviceId(), tokenList[0].token, getPlatform().name))
        adminScreen.onSuccess {
            viewModel.setAdmin(it.sections.isNotEmpty())
        }
        // For demo accounts the headline shows the stored number of remaining usages instead of
        // the welcome text.
        if (tokenList[0].isDemo) {
            textHomeSwitcher = HOME_TEXT_TRIAL_REMAINING
            textHomeArgument = tokenList[0].usages_remaining.toString()
        }
        val registerModel = RegisterModel(DeviceIdProvider.getDeviceId(), tokenList[0].token, getPlatform().name)
        // Refresh the list of interesting matches periodically
        while (true) {
            // A successful poll replaces the whole list and clears the error only when it was the
            // poll's own error, so a registration or server error shown in the meantime stays on
            // screen.
            liveApi.getGoodMatches(registerModel).onSuccess {
                goodMatches.clear()
                goodMatches.addAll(it.matches)
                if (errorMessageSwitcher == ERROR_GOOD_MATCHES) {
                    errorMessageSwitcher = ERROR_NONE
                    goodMatchesError = null
                }
            }.onFailure {
                // A failure replaces whatever error selector was set and leaves the previous list
                // on screen.
                errorMessageSwitcher = ERROR_GOOD_MATCHES
                goodMatchesError = it
            }
            // Polls are 24 seconds apart. The token in registerModel is the one loaded at start,
            // so a registration made later on this screen does not change it until the effect
            // starts again.
            delay(24000.milliseconds)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                bitmap = imageResource(Res.drawable.logo_horizontal),
                contentDescription = "logo",
                modifier = Modifier.widthIn(max = LOGO_MAX_WIDTH)
            )
            Text(
                text = textHome,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))

            // weight(1f) lets the match list fill the space between the headline and the buttons,
            // which keeps the buttons at the bottom of the column.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .widthIn(max = ContentColumnWidth)
            ) {
                // Items are keyed by position, and GoodMatchItem receives the whole list together
                // with the index.
                items(goodMatches.size, key = null,
                    itemContent = { index -> GoodMatchItem(goodMatches, heroService, onOpenMatch, index) })
            }

            // Token entry is offered when no credentials are stored or the stored ones are a demo,
            // so a demo user can move to a full token.
            if (authPair == null || authPair?.isDemo == true) {
                OutlinedTextField(
                    value = token,
                    onValueChange = { token = it },
                    modifier = Modifier
                        .sizeIn(maxWidth = 450.dp)
                        .fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { registerWithEnteredToken() }
                    ),
                    maxLines = 1,
                    placeholder = {
                        Text(stringResource(Res.string.home_token_placeholder))
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
                Button(
                    onClick = ::registerWithEnteredToken,
                    modifier = buttonModifier
                ) {
                    Text(stringResource(Res.string.home_register))
                }
            }

            // Starting a demo is offered only before any registration; the token is built from the
            // device id, and register is called as a demo request.
            if (authPair == null) {
                Button(
                    onClick = {
                        Logger.i("HomeScreen", "Запуск демо-режима")
                        register("demo_token_${DeviceIdProvider.getDeviceId()}", true)
                    },
                    modifier = buttonModifier,
                    enabled = authPair == null
                ) {
                    Text(stringResource(Res.string.home_demo))
                }
            }

            // On platforms whose short name contains "wasm", the meta button does not use the
            // shared width modifier.
            Button(
                onClick = onNavigateToMeta,
                modifier = if (platformShortUnified.lowercase().contains("wasm"))
                    Modifier
                else buttonModifier,
                enabled = true
            ) {
                Text(stringResource(Res.string.home_meta))
            }

            Button(
                onClick = onNavigateToTeamRating,
                modifier = buttonModifier,
                enabled = true
            ) {
                Text(stringResource(Res.string.home_team_rating))
            }

            // isAdmin is collected from the view model, so the admin button appears once the
            // startup admin check succeeds with non-empty sections.
            if (isAdmin.value) {
                Button(
                    onClick = onNavigateToAdmin,
                    modifier = buttonModifier,
                    enabled = true
                ) {
                    Text(stringResource(Res.string.home_admin))
                }
            }

            // The trial button is shown only to registered users on platforms whose short name
            // does not contain "wasm".
            if (authPair != null && !platformShortUnified.lowercase().contains("wasm")) {
                Button(
                    onClick = {
                        scope.launch {
                            val pair = authPair
                            // Branches are checked in order. With usages_remaining 0 and
                            // isDemoAvailable true, a demo is requested and the returned count is
                            // stored and shown. With 3 remaining, the count drops to 2, is saved
                            // and shown. With 0 and no demo available, the support text is shown.
                            when {
                                pair == null -> {
                                    textHomeSwitcher = HOME_TEXT_REQUESTING_DEMO
                                    viewModel.authRepository.getDemo().onSuccess {
                                        textHomeSwitcher = HOME_TEXT_DEMO_STARTED
                                    }.onFailure {
                                        textHomeSwitcher = HOME_TEXT_SUPPORT
                                    }
                                }

                                // On success the pair is changed in place, and isDemoAvailable is
                                // cleared so this branch is not taken again; the new count becomes
                                // the headline argument.
                                pair.usages_remaining == 0 && pair.isDemoAvailable -> {
                                    textHomeSwitcher = HOME_TEXT_REQUESTING_DEMO
                                    viewModel.authRepository.getDemo().onSuccess {
                                        pair.usages_remaining = it
                                        pair.isDemoAvailable = false
                                        viewModel.authRepository.updateAuthPair(pair)
                                        textHomeArgument = it.toString()
                                        textHomeSwitcher = HOME_TEXT_DEMO_STARTED
                                    }.onFailure {
                                        // The support format reads textHomeArgument, which here
                                        // keeps whatever value it last held.
                                        textHomeSwitcher = HOME_TEXT_SUPPORT
                                    }
                                }

                                pair.usages_remaining > 0 -> {
                                    // The count is lowered on the local object before the
                                    // repository update writes it back.
                                    pair.usages_remaining--
                                    viewModel.authRepository.updateAuthPair(pair)
                                    textHomeArgument = pair.usages_remaining.toString()
                                    textHomeSwitcher = HOME_TEXT_TRIAL_REMAINING
                                }
                                pair.usages_remaining == 0 && pair.isDemoAvailable == false -> {
                                    textHomeSwitcher = HOME_TEXT_SUPPORT
                                }

                                else -> {
                                    textHomeSwitcher = HOME_TEXT_SUPPORT
                                }
                            }
                        }
                    },
                    modifier = buttonModifier,
                    enabled = true
                ) {
                    Text(stringResource(Res.string.home_trial))
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            SupportLinksText()

            Spacer(modifier = Modifier.height(55.dp))

            // Error Message
            ErrorDialog(errorMessage) {
                // Dismissing the dialog resets all three error fields; goodMatchesError is left as
                // it is, and the next failed poll sets the selector again.
                errorMessageCustom = null
                errorMessageSwitcher = ERROR_NONE
                errorMessageArgument = ""
            }
        }

        // Drawn in the Box after the Column, so the indicator is centered on top of the content.
        if (showProgressbar) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    // Restarts whenever the tracked maximum width changes, so measured becomes true only after 100
    // ms pass with no larger width reported, giving every button time to report first. Once true,
    // it is never reset.
    LaunchedEffect(elementsMaxWidth) {
        delay(100.milliseconds)
        if (elementsMaxWidth > 0) {
            measured = true
        }
    }
}
