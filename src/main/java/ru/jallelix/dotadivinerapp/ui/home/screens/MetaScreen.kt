/*
 * Shows a searchable list of meta entries fetched once from the server, with a back button and an
 * error dialog. On first composition a coroutine reads the stored auth pairs, requests the meta
 * list using the first pair's token, and either appends the results to a state list or records the
 * failure message. Each recomposition derives the dialog text from an integer switcher and filters
 * the list by the search text. The progress indicator is shown only while the request is running.
 */
package ru.jallelix.dotadivinerapp.ui.home.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.error
import quavotia.composeapp.generated.resources.you_need_to_register_first
import org.jetbrains.compose.resources.stringResource
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.data.QuavoTiaAPI
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.entity.MetaModel
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.getPlatform
import ru.jallelix.dotadivinerapp.ui.ErrorDialog
import ru.jallelix.dotadivinerapp.ui.home.MetaCard
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

@Composable
fun MetaScreen(
    onPopBackStack: () -> Unit,
    viewModel: MainViewModel
) {
    val api = QuavoTiaAPI()
    val data = remember { mutableStateListOf<MetaModel>() }
    var authPair by remember { mutableStateOf<AuthPair?>(null) }
    var showProgressbar by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // Selects the dialog text: 0 means no error, 1 is the generic error with errorMessageArgument
    // appended, 2 is the registration prompt, and any other value uses errorMessageCustom.
    var errorMessageSwitcher: Int by remember { mutableStateOf(0) }
    var errorMessageCustom by remember { mutableStateOf<String?>(null) }
    var errorMessageArgument by remember { mutableStateOf("") }

    // Recomputed on every recomposition because stringResource must be called from composable
    // code.
    errorMessage = when(errorMessageSwitcher){
        0 -> null
        1 -> "${stringResource(Res.string.error)}: $errorMessageArgument"
        2 -> stringResource(Res.string.you_need_to_register_first)
        else -> errorMessageCustom
    }

    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    // The Unit key makes this run once when the screen enters composition; the coroutine is
    // cancelled if the screen leaves first.
    LaunchedEffect(Unit) {
        showProgressbar = true
        val authPairs = viewModel.authRepository.getAuthPair()
        // When no pair is stored, authPair stays null and the request below falls back to the
        // "meta_preview" token.
        authPair = authPairs.firstOrNull()
        val result = api.getMeta(
            RegisterModel(
                uid = DeviceIdProvider.getDeviceId(),
                token = authPair?.token ?: "meta_preview",
                device = getPlatform().name
            )
        )
        result.onSuccess {
            // Appends rather than replaces, relying on the effect running once per remembered list
            // so entries are not doubled.
            data.addAll(it)
        }
        result.onFailure {
            // Setting the switcher to 1 makes the next recomposition build "<error>: <message>"; a
            // null message becomes the text "null".
            errorMessageSwitcher = 1
            errorMessageArgument = it.message.toString()
        }
        showProgressbar = false
    }

    var inputText by remember { mutableStateOf("") }

    // Case-insensitive substring match, so typing "ax" keeps a hero named "Axe". Empty input shows
    // the full list unfiltered.
    val filteredData = if (inputText != "") {
        data.filter { it.heroName.contains(inputText, ignoreCase = true) }
    } else {
        data
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxSize().padding(top = 30.dp)) {
            // Dismissing clears all three inputs, so the when block above yields null on the next
            // recomposition.
            ErrorDialog(errorMessage) {
                errorMessageCustom = null
                errorMessageSwitcher = 0
                errorMessageArgument = ""
            }
            // Visually limited to one line through maxLines, while the Done action only hides the
            // soft keyboard and does not submit anything.
            TextField(
                value = inputText,
                onValueChange = {
                    inputText = it
                },
                modifier = Modifier.align(Alignment.CenterHorizontally).width(250.dp).padding(16.dp),
                placeholder = { Text("Search") },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                }),
                singleLine = false,
                maxLines = 1
            )
            // weight(1f) lets the list take the height left between the search field and the
            // back-button row.
            LazyColumn(modifier = Modifier.weight(1f).wrapContentSize()) {
                items(filteredData) { item ->
                    MetaCard(item)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 85.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Button(onClick = {onPopBackStack()}) {
                    Text("Back")
                }
            }
        }
        // Drawn after the Column inside the Box, so it appears centred on top of the content.
        if (showProgressbar) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
