/*
 * Builds the app's navigation shell: a Scaffold whose bottom bar holds three top-level tabs,
 * wrapped around a NavHost that maps typed route objects to screens. The bottom bar watches the
 * controller's current back-stack entry to highlight the matching tab, and a tab click pops back
 * to Home while saving and restoring each tab's stack. Every screen gets callbacks that call
 * navigate or popBackStack on the one shared controller, along with the one MainViewModel passed
 * in. Only LiveMatch carries an argument (matchId) in its route. Tab titles come from
 * getStringResource, looked up by each route's name string.
 */
package ru.jallelix.dotadivinerapp.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.title_analytics
import quavotia.composeapp.generated.resources.title_history
import quavotia.composeapp.generated.resources.title_home
import org.jetbrains.compose.resources.stringResource
import ru.jallelix.dotadivinerapp.classes.TopLevelRoute
import ru.jallelix.dotadivinerapp.readyVectors.ReadyVectors
import ru.jallelix.dotadivinerapp.readyVectors.baselineAnalytics24
import ru.jallelix.dotadivinerapp.readyVectors.baselineHistory24
import ru.jallelix.dotadivinerapp.readyVectors.homeBlack24Dp
import ru.jallelix.dotadivinerapp.ui.admin.AdminScreen
import ru.jallelix.dotadivinerapp.ui.analytics.screens.AnalysisResultScreen
import ru.jallelix.dotadivinerapp.ui.analytics.screens.AnalysisScreen
import ru.jallelix.dotadivinerapp.ui.analytics.screens.AutoAnalysisScreen
import ru.jallelix.dotadivinerapp.ui.analytics.screens.ManualAnalysisScreen
import ru.jallelix.dotadivinerapp.ui.history.screens.HistoryScreen
import ru.jallelix.dotadivinerapp.ui.home.screens.HomeScreen
import ru.jallelix.dotadivinerapp.ui.home.screens.MetaScreen
import ru.jallelix.dotadivinerapp.ui.live.LiveMatchScreen
import ru.jallelix.dotadivinerapp.ui.presentation.MainViewModel
import ru.jallelix.dotadivinerapp.ui.rating.TeamRatingScreen

/**
 * startDestination is typed Any so that any route object can be passed in. The controller defaults
 * to a remembered one, but a caller can supply its own to drive navigation from outside.
 */
@Composable
fun QuavoTiaNavGraph(
    modifier: Modifier = Modifier,
    startDestination: Any = Home,
    viewModel: MainViewModel,
    navController: NavHostController = rememberNavController()
) {
    // The name strings here are the keys that getStringResource matches, so a renamed or added tab
    // needs a matching branch there too.
    val topLevelRoutes = listOf(
        TopLevelRoute("Home", Home, ReadyVectors.homeBlack24Dp),
        TopLevelRoute("Analysis", Analysis, ReadyVectors.baselineAnalytics24),
        TopLevelRoute("History", History, ReadyVectors.baselineHistory24)
    )

    Scaffold(
        bottomBar = {
            NavigationBar {
                // Reading the back stack as Compose state makes the bar recompose after every
                // navigation, so the highlight follows the current screen.
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                val currentDestination = navBackStackEntry?.destination
                topLevelRoutes.forEach { topLevelRoute ->
                    val selected = currentDestination?.hasRoute(
                        topLevelRoute.route::class
                    ) == true
                    NavigationBarItem(
                        selected = selected,
                        onClick = {
                            navController.navigate(topLevelRoute.route) {
                                // Everything above Home is popped and its state saved before the
                                // tab is pushed. Example: from Analysis → ManualAnalysis, tapping
                                // History saves that pair and shows History; tapping Analysis
                                // later restores both screens through restoreState.
                                popUpTo(Home) {
                                    saveState = true
                                }
                                // Tapping the tab already on top reuses that entry instead of
                                // stacking a second copy.
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        icon = {
                            Icon(
                                topLevelRoute.icon,
                                contentDescription = getStringResource(topLevelRoute.name)
                            )
                        },
                        label = { Text(getStringResource(topLevelRoute.name)) }
                    )
                }
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier.padding(innerPadding),
        ) {
            // toRoute decodes the entry's arguments back into a Home instance for the screen.
            composable<Home> { entry ->
                val route = entry.toRoute<Home>()
                HomeScreen(route,
                    onNavigateToMeta = { navController.navigate(Meta) },
                    onNavigateToTeamRating = { navController.navigate(TeamRating) },
                    onNavigateToAdmin = { navController.navigate(Admin) },
                    onOpenMatch = { matchId -> navController.navigate(LiveMatch(matchId)) },
                    viewModel = viewModel)
            }
            // Meta only ever returns by popping, so it goes back to whatever pushed it (Home
            // here).
            composable<Meta> {
                MetaScreen(
                    onPopBackStack = { navController.popBackStack() }, viewModel = viewModel
                )
            }
            composable<Analysis> { entry ->
                val route = entry.toRoute<Analysis>()
                // The two callbacks are positional, so their order, manual first and then auto,
                // must match AnalysisScreen's parameter order.
                AnalysisScreen(
                    route,
                    { navController.navigate(ManualAnalysis) },
                    { navController.navigate(AutoAnalysis) })
            }
            composable<Admin> {
                // Admin and TeamRating take the back callback first and the view model second,
                // positionally.
                AdminScreen({ navController.popBackStack() }, viewModel)
            }
            composable<TeamRating> {
                TeamRatingScreen({ navController.popBackStack() }, viewModel)
            }
            composable<ManualAnalysis> { entry ->
                val route = entry.toRoute<ManualAnalysis>()
                // Positional order here is route, view model, open-result callback, back callback.
                ManualAnalysisScreen(route, viewModel,
                    { navController.navigate(AnalysisResult) },
                    { navController.popBackStack() })
            }
            composable<AutoAnalysis> { entry ->
                val route = entry.toRoute<AutoAnalysis>()
                AutoAnalysisScreen(
                    route,
                    onOpenMatch = { matchId -> navController.navigate(LiveMatch(matchId)) },
                    onPopBackStack = { navController.popBackStack() },
                    viewModel = viewModel
                )
            }
            // AnalysisResult receives no route arguments, only the view model and callbacks. Its
            // manual-analysis callback pushes a fresh ManualAnalysis on top instead of popping, so
            // each round trip adds entries to the stack.
            composable<AnalysisResult> {
                AnalysisResultScreen(
                    viewModel,
                    onPopBackStack = { navController.popBackStack() },
                    onNavigateToManualAnalysis = { navController.navigate(ManualAnalysis) })
            }
            // Home and AutoAnalysis both open this screen. Each builds a LiveMatch with a match
            // id, which is unpacked here and passed on as a plain value.
            composable<LiveMatch> { entry ->
                val route = entry.toRoute<LiveMatch>()
                LiveMatchScreen(
                    route.matchId,
                    { navController.popBackStack() },
                    viewModel
                )
            }
            // History opens AnalysisResult by pushing it onto the History tab's stack, so back
            // returns to History.
            composable<History> {
                HistoryScreen({ navController.navigate(AnalysisResult) }, viewModel)
            }
        }
    }
}

// Maps a top-level route name to its localized title.
@Composable
private fun getStringResource(name: String): String {
    // Any name without a branch gets an empty title, which leaves that tab with no label or
    // content description.
    return when (name) {
        "Home" -> stringResource(Res.string.title_home)
        "Analysis" -> stringResource(Res.string.title_analytics)
        "History" -> stringResource(Res.string.title_history)
        else -> ""
    }
}
