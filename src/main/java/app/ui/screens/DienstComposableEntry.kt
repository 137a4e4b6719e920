/*
 * Composes the Dienst screen for a navigation destination, passing on the view model, the snackbar
 * host and the two sync callbacks. Each callback is wrapped in a lambda remembered against that
 * callback, so DienstScreen keeps getting the same lambda across recompositions.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.dienst2.DienstViewModel

class DienstComposableEntry(
    val dienstViewModel: DienstViewModel,
    val onStartSync: (String) -> Unit,
    val onStopSync: () -> Unit,
    val snackbarHostState: SnackbarHostState
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Keyed on onStartSync, so a new wrapper is made only when a different callback object
        // arrives in a later composition.
        val startSync = remember(onStartSync) {
            { value: String ->
                onStartSync.invoke(value)
            }
        }

        // Same keying rule as startSync, applied to onStopSync.
        val stopSync = remember(onStopSync) {
            {
                onStopSync.invoke()
            }
        }

        DienstScreen(
            dienstViewModel = dienstViewModel,
            onStartSync = startSync,
            onStopSync = stopSync,
            snackbarHostState = snackbarHostState,
        )
    }
}
