/*
 * Renders one admin command card in a lazy list and turns its click into a change of shared dialog
 * state or an immediate run. The instance holds the command list and the MutableState holders it
 * shares with the surrounding screen, and invoke is called once per list position with that
 * position's index. While runningCommand holds a value, every card is drawn disabled. The input
 * and confirmation paths only set state and do not run the command themselves.
 */
package ru.jallelix.dotadivinerapp.ui.admin

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import ru.jallelix.dotadivinerapp.data.AdminApi
import ru.jallelix.dotadivinerapp.entity.AdminButtonModel
import ru.jallelix.dotadivinerapp.entity.AdminItemModel
import ru.jallelix.dotadivinerapp.ui.components.ContentColumnWidth
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

internal class AdminItemContent(
    private val items: List<AdminItemModel>,
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val api: AdminApi,
    private val runningCommand: MutableState<String?>,
    private val inputValues: MutableState<List<String>>,
    private val inputItem: MutableState<AdminItemModel?>,
    private val pendingArgs: MutableState<String>,
    private val confirmItem: MutableState<AdminItemModel?>,
    private val resultText: MutableState<String>,
    private val resultButtons: MutableState<List<AdminButtonModel>>,
    private val resultTitle: MutableState<String>,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val cmd = items[index]
        // Cards are clickable only while runningCommand is null.
        val enabled = runningCommand.value == null
        // The click lambda is remembered with cmd, scope, viewModel and api as keys; the
        // MutableState holders are not keys, so the lambda reads their current values when
        // clicked.
        AdminCommandCard(
            cmd = cmd,
            enabled = enabled,
            modifier = Modifier
                .widthIn(max = ContentColumnWidth),
            onClick = remember(cmd, scope, viewModel, api) {
                // Commands with fields ask for input first, commands with a confirmation text ask to confirm,
                // the rest run right away.
                {
                    if (cmd.needsInput) {
                        // Gives one empty string per field, so each index lines up with
                        // cmd.fields; three fields give ["", "", ""], which discards any earlier
                        // input.
                        inputValues.value = List(cmd.fields.size) { "" }
                        inputItem.value = cmd
                    } else if (cmd.confirm.isNotBlank()) {
                        // Cleared before confirmItem is set, so pendingArgs holds no text left
                        // over from an earlier command.
                        pendingArgs.value = ""
                        confirmItem.value = cmd
                    } else {
                        // Runs with an empty argument string and passes runningCommand and the
                        // three result holders along.
                        execute(
                            scope,
                            api,
                            viewModel,
                            runningCommand,
                            resultText,
                            resultButtons,
                            resultTitle,
                            cmd,
                            "",
                        )
                    }
                }
            },
        )
    }
}
