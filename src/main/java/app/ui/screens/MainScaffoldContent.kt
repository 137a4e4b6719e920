/*
 * Picks the scaffold body from two flags. While introCompleted is false the intro is shown. Then,
 * while setupCompleted is false, the setup screen is shown. After that the NavHost runs, starting
 * at the current start destination's route. These states are read during composition, so a write
 * to them recomposes this body and moves to the next step.
 */
package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.model.AuthContract
import app.dienst.DiagnosticsCollector
import app.dienst2.DienstViewModel
import app.navigation.StartDestination
import settings.SettingsViewModel
import kotlinx.coroutines.flow.Flow

class MainScaffoldContent(
    val navController: NavHostController,
    val introCompleted: MutableState<Boolean>,
    val setupCompleted: MutableState<Boolean>,
    val startDestination: State<StartDestination>,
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
    val tgvProefViewModel: SettingsViewModel,
) {

    // Shows the intro first, then the setup screen, and only then the navigation graph
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        if (!introCompleted.value) {
            // Remembered without keys, so the lambda lives as long as this branch stays composed.
            // Once it sets the flag, the branch leaves composition.
            val onIntroFinished = remember {
                {
                    introCompleted.value = true
                }
            }
            AppIntro(onIntroFinished)
        } else if (!setupCompleted.value) {
            // Same pattern as the intro. Setting setupCompleted is what lets the navigation graph
            // appear.
            val onSetupFinished = remember {
                {
                    setupCompleted.value = true
                }
            }
            SetupScreen(onSetupFinished)
        } else {
            // A new DienstNavGraphBuilder is created on each recomposition of this branch.
            // isAppIntroCompleted is passed on separately from introCompleted, and only
            // introCompleted gates the intro here.
            NavHost(
                navController = navController,
                startDestination = startDestination.value.route,
                builder = DienstNavGraphBuilder(
                    dienstViewModel,
                    onStartSync,
                    onStopSync,
                    snackbarHostState,
                    onSignOut,
                    authenticationService,
                    darkmodeEnabled,
                    onSetDarkmode,
                    logService,
                    tgvProefEnabled,
                    isAppIntroCompleted,
                    navController,
                    tgvProefViewModel,
                ),
            )
            // Only the bottom inset from the scaffold is applied, as a Spacer placed after the
            // NavHost.
            Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
        }
    }
}
