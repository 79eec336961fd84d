/*
 * Shows the admin screen. On entry it loads sections of command cards from AdminApi using this
 * installation's id and the stored token, then lists them above a back button. A card can open an
 * input dialog, a confirmation dialog or both, after which execute posts the command, polls its
 * task until it finishes and fills a result dialog whose buttons start follow-up commands. Dialog
 * and progress state lives in remembered MutableStates handed to AdminItemContent and execute, so
 * setting one of them is what opens or closes a dialog. Failures from loading or running land in
 * adminFailure and appear in ErrorDialog.
 */
package ru.jallelix.dotadivinerapp.ui.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.admin_back
import quavotia.composeapp.generated.resources.admin_cancel
import quavotia.composeapp.generated.resources.admin_run
import quavotia.composeapp.generated.resources.okay
import ru.jallelix.dotadivinerapp.data.AdminApi
import ru.jallelix.dotadivinerapp.data.DeviceIdProvider
import ru.jallelix.dotadivinerapp.entity.AdminButtonModel
import ru.jallelix.dotadivinerapp.entity.AdminItemModel
import ru.jallelix.dotadivinerapp.entity.AdminRequest
import ru.jallelix.dotadivinerapp.entity.AdminRunRequest
import ru.jallelix.dotadivinerapp.entity.AdminSectionModel
import ru.jallelix.dotadivinerapp.entity.AdminTaskModel
import ru.jallelix.dotadivinerapp.entity.AdminTaskRequest
import ru.jallelix.dotadivinerapp.getPlatform
import ru.jallelix.dotadivinerapp.ui.ErrorDialog
import ru.jallelix.dotadivinerapp.ui.components.ContentColumnWidth
import ru.jallelix.dotadivinerapp.ui.components.apiErrorMessage
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import kotlin.time.Duration.Companion.milliseconds

/**
 * The last failed admin call, shown through [apiErrorMessage] until dismissed. It lives outside the
 * screen because [execute] is handed only the result states.
 */
private val adminFailure = mutableStateOf<Throwable?>(null)

/**
 * Everything below redraws from the MutableStates; viewModel supplies only the stored auth pair
 * whose token every request carries.
 */
@Composable
fun AdminScreen(
    onBack: () -> Unit,
    viewModel: MainViewModel
) {
    // Remembered so the same AdminApi instance survives recomposition.
    val api = remember { AdminApi() }
    // Tied to this composable: leaving the screen cancels any running command together with its
    // polling loop.
    val scope = rememberCoroutineScope()
    // A snapshot list, so adding the loaded sections redraws the LazyColumn.
    val sections = remember { mutableStateListOf<AdminSectionModel>() }
    var showProgressbar by remember { mutableStateOf(false) }

    // Dialog, running and result state, shared with every card through AdminItemContent.
    val runningCommand = remember { mutableStateOf<String?>(null) }
    // Holds one value per field of inputItem; it must already have an entry for every field before
    // inputItem is set, since the dialog indexes it by field position.
    val inputValues = remember { mutableStateOf<List<String>>(emptyList()) }
    val inputItem = remember { mutableStateOf<AdminItemModel?>(null) }
    // Joined arguments held by the input dialog until the confirmation dialog runs them.
    val pendingArgs = remember { mutableStateOf("") }
    val confirmItem = remember { mutableStateOf<AdminItemModel?>(null) }
    val resultText = remember { mutableStateOf("") }
    val resultButtons = remember { mutableStateOf<List<AdminButtonModel>>(emptyList()) }
    // A non-empty title is what opens the result dialog; close() clears all three result states.
    val resultTitle = remember { mutableStateOf("") }

    // Shorthand so every dialog starts a command with the same scope, API and state holders.
    fun run(cmd: AdminItemModel, args: String) =
        execute(scope, api, viewModel, runningCommand, resultText, resultButtons, resultTitle, cmd, args)

    // Key Unit runs this once per entry into composition; clearing adminFailure first drops an
    // error left from an earlier visit, since that state outlives the screen.
    LaunchedEffect(Unit) {
        adminFailure.value = null
        // Without a stored pair there is nothing to ask for and the screen stays empty.
        val authPair = viewModel.authRepository.getAuthPair().firstOrNull() ?: return@LaunchedEffect
        // The spinner appears only once a pair is found and goes off after the request ends,
        // whether it succeeded or failed.
        showProgressbar = true
        api.getScreen(AdminRequest(DeviceIdProvider.getDeviceId(), authPair.token, getPlatform().name))
            .onSuccess { sections.addAll(it.sections) }
            .onFailure { adminFailure.value = it }
        showProgressbar = false
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize().padding(top = 30.dp, start = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null message hides the dialog; dismissing it clears the failure.
            ErrorDialog(adminFailure.value?.let { apiErrorMessage(it) }) {
                adminFailure.value = null
            }
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth().widthIn(max = ContentColumnWidth)) {
                // Each section adds a title item followed by one item per command card.
                sections.forEach { section ->
                    item {
                        Text(
                            text = section.title,
                            modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    // Every section gets the same state holders, so cards in all sections share
                    // the dialogs and the running command.
                    val content = AdminItemContent(
                        section.items, scope, viewModel, api, runningCommand, inputValues, inputItem,
                        pendingArgs, confirmItem, resultText, resultButtons, resultTitle
                    )
                    // A null key makes items identified by position; the content type comes from
                    // AdminItemContentTypeFunction given the null-returning default.
                    items(
                        section.items.size,
                        key = null,
                        contentType = AdminItemContentTypeFunction(AdminItemDefaultContentType, section.items),
                        itemContent = { index -> content(this, index) }
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 85.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Button(onClick = onBack) {
                    Text(stringResource(Res.string.admin_back))
                }
            }
        }
        // The spinner covers both the first load and any running command.
        if (showProgressbar || runningCommand.value != null) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    // Input: one value per field, picked from its options or typed when it has none. A command
    // that also has a confirmation text asks for it next, with the joined arguments kept aside.
    inputItem.value?.let { cmd ->
        AlertDialog(
            onDismissRequest = { inputItem.value = null },
            title = { Text(cmd.title) },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // Fields are drawn in order, and the position i ties each field to its slot in
                    // inputValues.
                    cmd.fields.forEachIndexed { i, field ->
                        fun setInput(value: String) {
                            // Replaces the list instead of editing it in place, because the state
                            // only notifies readers when it is given a new value.
                            inputValues.value = inputValues.value.toMutableList().also { it[i] = value }
                        }
                        // A field without options becomes a free text box; one with options
                        // becomes a radio group.
                        if (field.options.isEmpty()) {
                            OutlinedTextField(
                                value = inputValues.value[i],
                                onValueChange = ::setInput,
                                label = { Text(field.label) },
                                placeholder = { Text(field.hint) },
                                singleLine = true
                            )
                        } else {
                            Text(field.label, style = MaterialTheme.typography.labelLarge)
                            field.options.forEach { option ->
                                val selected = inputValues.value[i] == option.value
                                // The whole row is selectable and the radio has no onClick, so a
                                // click anywhere on the row picks the option.
                                Row(
                                    modifier = Modifier.fillMaxWidth()
                                        .selectable(selected = selected, onClick = { setInput(option.value) }),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    RadioButton(selected = selected, onClick = null)
                                    // Shows the raw value when the option's label is blank.
                                    Text(option.label.ifBlank { option.value })
                                }
                            }
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    val args = cmd.argsOf(inputValues.value)
                    inputItem.value = null
                    if (cmd.confirm.isNotBlank()) {
                        // The input dialog is already closed; the confirmation dialog opens next
                        // and runs these arguments when confirmed.
                        pendingArgs.value = args
                        confirmItem.value = cmd
                    } else {
                        // With no confirmation text the command starts at once.
                        run(cmd, args)
                    }
                }) { Text(stringResource(Res.string.admin_run)) }
            },
            dismissButton = {
                TextButton(onClick = { inputItem.value = null }) { Text(stringResource(Res.string.admin_cancel)) }
            }
        )
    }

    // Confirming clears confirmItem before starting the command, so the dialog closes as the run
    // begins.
    confirmItem.value?.let { cmd ->
        AlertDialog(
            onDismissRequest = { confirmItem.value = null },
            title = { Text(cmd.title) },
            text = { Text(cmd.confirm) },
            confirmButton = {
                TextButton(onClick = {
                    confirmItem.value = null
                    run(cmd, pendingArgs.value)
                }) { Text(stringResource(Res.string.admin_run)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmItem.value = null }) { Text(stringResource(Res.string.admin_cancel)) }
            }
        )
    }

    // The result of the last finished command; each of its buttons runs its data as the next command.
    if (resultTitle.value.isNotEmpty()) {
        // Clearing resultTitle hides the dialog; text and buttons are reset too, so the next
        // result starts empty.
        fun close() {
            resultTitle.value = ""
            resultText.value = ""
            resultButtons.value = emptyList()
        }
        AlertDialog(
            onDismissRequest = ::close,
            title = { Text(resultTitle.value) },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Text(resultText.value)
                    // A button becomes a new command whose id is the button's data and whose title
                    // is its text, run with no arguments; close() runs first so the old result
                    // goes away.
                    resultButtons.value.forEach { button ->
                        TextButton(onClick = {
                            close()
                            run(AdminItemModel(id = button.data, title = button.text), "")
                        }) { Text(button.text) }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = ::close) { Text(stringResource(Res.string.okay)) }
            }
        )
    }
}

/**
 * Runs [cmd] with [args]: POST /v3/admin/run, then POST /v3/admin/task every two seconds until
 * the task is done or failed, then fills the result dialog. [runningCommand] holds the command id
 * meanwhile, which disables every card.
 */
internal fun execute(
    scope: CoroutineScope,
    api: AdminApi,
    viewModel: MainViewModel,
    runningCommand: MutableState<String?>,
    resultText: MutableState<String>,
    resultButtons: MutableState<List<AdminButtonModel>>,
    resultTitle: MutableState<String>,
    cmd: AdminItemModel,
    args: String,
) {
    // Set before launching, so the cards are disabled at once rather than when the coroutine
    // starts.
    runningCommand.value = cmd.id
    scope.launch {
        val authPair = viewModel.authRepository.getAuthPair().firstOrNull()
        val uid = DeviceIdProvider.getDeviceId()
        val device = getPlatform().name
        // With no stored pair the token is empty and the request is still sent.
        val token = authPair?.token.orEmpty()
        // run both starts the command and returns its first task state, so a command that is
        // finished at once skips polling.
        var task: Result<AdminTaskModel> = api.run(AdminRunRequest(uid, token, device, cmd.id, args))
        // Loops only while the last response succeeded and reported unfinished; a failed poll ends
        // the loop and is reported below. Example: run unfinished, two polls unfinished, the third
        // finished means three waits of two seconds, about six seconds.
        while (task.getOrNull()?.isFinished == false) {
            delay(2000.milliseconds)
            // getOrThrow cannot throw here, since the loop condition has just seen a success.
            task = api.getTask(AdminTaskRequest(uid, token, device, task.getOrThrow().taskId))
        }
        // An empty cmd.title leaves resultTitle empty, so the result dialog stays hidden.
        task.onSuccess {
            resultTitle.value = cmd.title
            resultText.value = it.result
            resultButtons.value = it.buttons
        }.onFailure {
            adminFailure.value = it
        }
        // Clearing the id re-enables the cards and hides the spinner.
        runningCommand.value = null
    }
}
