// The home screen that DienstTgvScreenRenderer renders: DienstTgvScreen for the main view model,
// DienstTgvContent for the auth service (the scaffold with the intro, setup and tab content).
package app.ui.screens

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.dienst.DiagnosticsCollector
import app.dienst2.DienstViewModel
import app.model.AuthContract
import app.navigation.StartDestination
import settings.Settings
import app.ui.ComposeContentFunction
import app.ui.HomeBottomBar
import kotlinx.coroutines.flow.Flow
import nl.ns.mijnvertrektijd.MainActivity
import tabs.Tabs
import settings.SettingsViewModel
import main.MainViewModel

/** The home screen once signed in: its content for the container's auth service. */
@Composable
fun DienstTgvScreen(
    mainViewModel: MainViewModel,
    dienstViewModel: DienstViewModel,
    tgvProefViewModel: SettingsViewModel,
    preferencesRepository: Settings,
    onStartSync: (String) -> Unit,
    onStopSync: () -> Unit,
    darkmodeEnabled: Boolean,
    onSetDarkmode: (Boolean) -> Unit,
    onSignOut: () -> Unit,
    logService: DiagnosticsCollector,
    tgvProefEnabled: Flow<Boolean>,
) {
    // The container comes from the hosting activity, so this throws ClassCastException when the
    // composition's context is not a MainActivity.
    val container = (LocalContext.current as MainActivity).dependencies
    // Only the auth service is taken from the container; every other argument is passed through
    // unchanged.
    DienstTgvContent(
        container.authenticationService, dienstViewModel, tgvProefViewModel, preferencesRepository, onStartSync,
        onStopSync, darkmodeEnabled, onSetDarkmode, onSignOut, logService, tgvProefEnabled,
    )
}

/** Top bar, the intro / setup / tabs content, and the bottom bar once intro and setup are done. */
@Composable
fun DienstTgvContent(
    authenticationService: AuthContract,
    dienstViewModel: DienstViewModel,
    tgvProefViewModel: SettingsViewModel,
    preferencesRepository: Settings,
    onStartSync: (String) -> Unit,
    onStopSync: () -> Unit,
    darkmodeEnabled: Boolean,
    onSetDarkmode: (Boolean) -> Unit,
    onSignOut: () -> Unit,
    logService: DiagnosticsCollector,
    tgvProefEnabled: Flow<Boolean>,
) {
    val navController = rememberNavController()
    // Both progress flags use rememberSaveable, so they survive configuration changes and
    // saved-state restoration; startDestination and the snackbar state are plain remember and
    // start again from Dienst and an empty host.
    val introCompleted = rememberSaveable { mutableStateOf(false) }
    val setupCompleted = rememberSaveable { mutableStateOf(false) }
    val startDestination = remember { mutableStateOf(StartDestination.Dienst) }
    val snackbarHostState = remember { SnackbarHostState() }
    // The content is rebuilt only when navController or darkmodeEnabled changes; the callbacks,
    // view models and flag flow are those captured when it was last built, so a new onSignOut or
    // flow passed later is not seen until one of the two keys changes.
    val content = remember(navController, darkmodeEnabled) {
        MainScaffoldContent(
            navController, introCompleted, setupCompleted, startDestination, dienstViewModel, onStartSync,
            onStopSync, snackbarHostState, onSignOut, authenticationService, darkmodeEnabled, onSetDarkmode,
            logService, tgvProefEnabled, introCompleted, tgvProefViewModel,
        )
    }
    // Reading the back-stack entry as state recomposes the scaffold on every navigation, so the
    // bar's selected tab follows the route; it is null until the graph has a destination.
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    // The top bar is ComposeContentFunction kind 9 called in compiled form with changed 0.
    Scaffold(
        modifier = Modifier.testTag("home-screen"),
        topBar = { ComposeContentFunction(dienstViewModel, 9, navController).invoke(currentComposer, 0) },
        bottomBar = {
            if (introCompleted.value && setupCompleted.value) {
                // Shown only once intro and setup are both done; route "dienst" marks the Dienst
                // tab and any other route, or none yet, marks Meer, and launchSingleTop keeps a
                // tap on the current tab from stacking a second copy.
                HomeBottomBar(if (route == "dienst") Tabs.SERVICE else Tabs.MORE) { tab ->
                    navController.navigate(if (tab == Tabs.SERVICE) "dienst" else "meer") { launchSingleTop = true }
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding -> content(padding) }
}
