/*
 * Starts the desktop app by opening one window, building the history and auth repositories over
 * the database's user DAO, and handing both to App.
 */
package ru.jallelix.dotadivinerapp

import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.logo
import org.jetbrains.compose.resources.painterResource
import ru.jallelix.dotadivinerapp.data.AuthRepository
import ru.jallelix.dotadivinerapp.data.HistoryRepository
import ru.jallelix.dotadivinerapp.db.appDatabase

fun main() {
    application {
        // 480 by 854 dp is about 9:16, which gives a portrait, phone-shaped window, and closing it
        // ends the whole application.
        Window(
            onCloseRequest = ::exitApplication,
            state = rememberWindowState(width = 480.dp, height = 854.dp),
            title = "Dota Diviner",
            icon = painterResource(Res.drawable.logo)
        ) {
            val database = appDatabase
            // Both repositories are initialized with a DAO from the same database before App
            // receives them.
            val historyRepo = HistoryRepository().apply { initialize(database.userDao()) }
            val authRepo = AuthRepository().apply { initialize(database.userDao()) }
            App(historyRepo, authRepo)
        }
    }
}
