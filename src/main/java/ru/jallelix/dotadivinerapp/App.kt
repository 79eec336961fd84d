/*
 * Root composable. It keeps one MainViewModel built from the two repositories and starts a mirror
 * refresh when it enters composition. It sets an app-wide Coil image loader that can fetch over
 * the network through Ktor. It picks the Material color scheme from the view model's dark-mode
 * state and then shows the navigation graph.
 */
package ru.jallelix.dotadivinerapp

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import coil3.ImageLoader
import coil3.compose.setSingletonImageLoaderFactory
import coil3.network.ktor3.KtorNetworkFetcherFactory
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.jallelix.dotadivinerapp.data.AuthRepository
import ru.jallelix.dotadivinerapp.data.HistoryRepository
import ru.jallelix.dotadivinerapp.data.MirrorsApi
import ru.jallelix.dotadivinerapp.ui.navigation.QuavoTiaNavGraph
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel

@Composable
@Preview
fun App(historyRepository: HistoryRepository, authRepository: AuthRepository, modifier: Modifier = Modifier) {
    // remember has no keys, so the view model survives recomposition. If different repositories
    // are passed later, they are ignored until App leaves composition and enters it again.
    val viewModel = remember { MainViewModel(historyRepository, authRepository) }

    // The Unit key means this runs once each time App enters composition. It is cancelled when App
    // leaves.
    LaunchedEffect(Unit) {
        MirrorsApi().refresh()
    }

    // This registers a factory rather than a loader. Coil calls it to build the shared
    // ImageLoader, and the Ktor fetcher lets that loader load network URLs.
    setSingletonImageLoaderFactory { context ->
        ImageLoader.Builder(context)
            .components { add(KtorNetworkFetcherFactory()) }
            .build()
    }

    // The collector is read through a delegate, so each change to dark mode recomposes App and
    // switches the theme.
    val isDarkMode by viewModel.isDarkMode.collectAsState()

    // Dark mode uses the app's own scheme, while light mode uses the Material defaults.
    MaterialTheme(colorScheme = if (isDarkMode) QuavoTiaDarkColorScheme() else lightColorScheme()) {
        QuavoTiaNavGraph(
            modifier = modifier,
            viewModel = viewModel
        )
    }
}
