/*
 * Registers three routes on a NavGraphBuilder: "dienst", "meer" and "meer/tgv". Because the class
 * is itself a (NavGraphBuilder) -> Unit, an instance is passed directly as NavHost's builder. The
 * two entry objects are created once for each invoke, outside the destination lambdas. Each
 * destination's content then calls its entry with the AnimatedContentScope receiver and the back
 * stack entry.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.model.AuthContract
import app.dienst.DiagnosticsCollector
import app.dienst2.DienstViewModel
import settings.SettingsViewModel
import kotlinx.coroutines.flow.Flow

class DienstNavGraphBuilder(
    val dienstViewModel: DienstViewModel,
    val onStartSync: (String) -> Unit,
    val onStopSync: () -> Unit,
    val snackbarHostState: SnackbarHostState,
    val onSignOut: () -> Unit,
    val authenticationService: AuthContract,
    val darkmodeEnabled: Boolean,
    val onSetDarkmode: (Boolean) -> Unit,
    val logService: DiagnosticsCollector,
    val tgvProefEnabled: Flow<Boolean>,
    val isAppIntroCompleted: MutableState<Boolean>,
    val navController: NavHostController,
    val tgvProefViewModel: SettingsViewModel,
) :
    (NavGraphBuilder) -> Unit {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        val dienstEntry = DienstComposableEntry(
            dienstViewModel, onStartSync, onStopSync, snackbarHostState,
        )
        // This route string and "meer" must stay equal to the strings NavigateToSettingsAction
        // navigates to. Otherwise navigate finds no destination.
        navGraphBuilder.composable("dienst") {
            dienstEntry(this, it)
        }
        val meerEntry = MeerComposableEntry(
            onSignOut = onSignOut,
            authenticationService = authenticationService,
            darkmodeEnabled = darkmodeEnabled,
            onSetDarkmode = onSetDarkmode,
            snackbarHostState = snackbarHostState,
            logService = logService,
            tgvProefEnabled = tgvProefEnabled,
            isAppIntroCompleted = isAppIntroCompleted,
            navController = navController,
        )
        // Reached from NavigateToSettingsAction with destination 0.
        navGraphBuilder.composable("meer") {
            meerEntry(this, it)
        }

        // Reached from NavigateToSettingsAction with any destination other than 0, such as the 1
        // passed by MeerComposableEntry's help button.
        navGraphBuilder.composable("meer/tgv") {
            TgvProefScreen(tgvProefViewModel)
        }
    }
}
