/*
 * Composes the Meer screen for its destination, mostly passing constructor values straight
 * through. Two actions are built here. The app-intro action writes false into isAppIntroCompleted.
 * The help action is a NavigateToSettingsAction with destination 1, so it opens "meer/tgv".
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.model.AuthContract
import app.dienst.DiagnosticsCollector
import kotlinx.coroutines.flow.Flow

class MeerComposableEntry(
    val onSignOut: () -> Unit,
    val authenticationService: AuthContract,
    val darkmodeEnabled: Boolean,
    val onSetDarkmode: (Boolean) -> Unit,
    val snackbarHostState: SnackbarHostState,
    val logService: DiagnosticsCollector,
    val tgvProefEnabled: Flow<Boolean>,
    val isAppIntroCompleted: MutableState<Boolean>,
    val navController: NavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Remembered without keys, so the same lambda is kept while this entry stays composed. It
        // captures this entry, and through it the isAppIntroCompleted state given at construction.
        val showAppIntro = remember {
            {
                isAppIntroCompleted.value = false
            }
        }

        // A new NavigateToSettingsAction is built on each recomposition. With destination 1 it
        // navigates to "meer/tgv", as any non-zero value would.
        MeerScreen(
            signOut = onSignOut,
            authenticationService = authenticationService,
            darkmodeEnabled = darkmodeEnabled,
            setDarkMode = onSetDarkmode,
            appIntroClicked = showAppIntro,
            snackbarHostState = snackbarHostState,
            logService = logService,
            helpButtonClicked = NavigateToSettingsAction(navController, 1),
            tgvProefEnabled = tgvProefEnabled,
        )
    }
}
