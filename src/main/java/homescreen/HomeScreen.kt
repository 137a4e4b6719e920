package homescreen

import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.navigation.StartDestination
import app.ui.ComposeContentFunction
import app.ui.HomeBottomBar
import app.ui.screens.MainScaffoldContent
import auth.AuthViewModel
import bridge.ComposableCall
import com.microsoft.identity.client.IAccount
import connection.ConnectionState
import home.HomeViewModel
import nl.ns.mijnvertrektijd.MainActivity
import nl.ns.mijnvertrektijd.android_services.SynchronisationService
import preferences.PreferencesState
import routing.RouteHolder
import tabs.Tabs

/** The home screen shown once signed in: top bar, the intro / setup / tabs content, and the bottom bar. */
object HomeScreen {
    /**
     * Compiled form, as the root screen calls it: [changed] holds the change bits of the first ten
     * parameters, [changed1] those of [account].
     */
    @JvmStatic
    fun homeScreen(
        authViewModel: AuthViewModel,
        routeHolder: RouteHolder,
        homeViewModel: HomeViewModel,
        connection: ConnectionState,
        bindToService: (Intent) -> Unit,
        unbindFromService: () -> Unit,
        darkMode: Boolean,
        setDarkMode: (Boolean) -> Unit,
        signOut: () -> Unit,
        preferences: PreferencesState,
        account: IAccount?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        ComposableCall.run(composer, 0) { Home(routeHolder, homeViewModel, bindToService, unbindFromService, darkMode, setDarkMode, signOut) }
    }

    @Composable
    private fun Home(
        dienstViewModel: RouteHolder,
        tgvProefViewModel: HomeViewModel,
        bindToService: (Intent) -> Unit,
        unbindFromService: () -> Unit,
        darkMode: Boolean,
        setDarkMode: (Boolean) -> Unit,
        signOut: () -> Unit,
    ) {
        val context = LocalContext.current
        val container = (context as MainActivity).appContainer()
        val navController = rememberNavController()
        val introCompleted = rememberSaveable { mutableStateOf(false) }
        val setupCompleted = rememberSaveable { mutableStateOf(false) }
        val startDestination = remember { mutableStateOf(StartDestination.Dienst) }
        val snackbarHostState = remember { SnackbarHostState() }
        val content = remember(navController, darkMode) {
            MainScaffoldContent(
                navController, introCompleted, setupCompleted, startDestination, dienstViewModel,
                { dienst ->
                    // A looked-up dienst goes by its key, which the service reads from the search-options store.
                    val key = dienstViewModel.opgezochteDienstsleutel
                    container.zoekOptiesStore.value.zoekOpties = key
                    val cmd = if (key != null) "cmd_start_opgezochte_synchronisation" else "cmd_start_synchronisation"
                    bindToService(Intent(context, SynchronisationService::class.java).putExtra("cmd", cmd).putExtra("dienst", dienst))
                },
                unbindFromService, snackbarHostState, signOut, container.authenticationService, darkMode, setDarkMode,
                container.diagnosticsCollector.value, container.flagStatus.value.tgvProefEnabled, introCompleted, tgvProefViewModel,
            )
        }
        val route = navController.currentBackStackEntryAsState().value?.destination?.route
        Scaffold(
            modifier = Modifier.testTag("home-screen"),
            topBar = { ComposeContentFunction(dienstViewModel, 9, navController).invoke(currentComposer, 0) },
            bottomBar = {
                if (introCompleted.value && setupCompleted.value) {
                    HomeBottomBar(if (route == "dienst") Tabs.SERVICE else Tabs.MORE) { tab ->
                        navController.navigate(if (tab == Tabs.SERVICE) "dienst" else "meer") { launchSingleTop = true }
                    }
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding -> content(padding) }
    }
}
