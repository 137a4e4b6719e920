/*
 * Chooses which of two screen composables to show for a target object. Mode decides both the
 * composable and the type target is cast to. All the other constructor values are passed to either
 * composable in the same order.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import app.model.AuthContract
import app.dienst.DiagnosticsCollector
import app.dienst2.DienstViewModel
import settings.Settings
import kotlinx.coroutines.flow.Flow
import settings.SettingsViewModel
import main.MainViewModel

class DienstTgvScreenRenderer(
    val target: Any?,
    val dienstViewModel: DienstViewModel,
    val tgvProefViewModel: SettingsViewModel,
    val preferencesRepository: Settings,
    val onStartSync: (String) -> Unit,
    val onStopSync: () -> Unit,
    val darkmodeEnabled: Boolean,
    val onSetDarkmode: (Boolean) -> Unit,
    val onSignOut: () -> Unit,
    val logService: DiagnosticsCollector,
    val tgvProefEnabled: Flow<Boolean>,
    val mode: Int,
) {
    // Modes 0 and 1 render for an authentication status, any other mode for a view model
    @Composable
    operator fun invoke() {
        // Precondition: for modes 0 and 1, target must be an AuthContract, and for every other
        // mode it must be a MainViewModel. The casts are unchecked, so a mismatched or null target
        // throws at composition. For example, mode 2 or -1 takes the else branch.
        when (mode) {
            0, 1 -> DienstTgvContent(
                target as AuthContract,
                dienstViewModel,
                tgvProefViewModel,
                preferencesRepository,
                onStartSync,
                onStopSync,
                darkmodeEnabled,
                onSetDarkmode,
                onSignOut,
                logService,
                tgvProefEnabled,
            )
            else -> DienstTgvScreen(
                target as MainViewModel,
                dienstViewModel,
                tgvProefViewModel,
                preferencesRepository,
                onStartSync,
                onStopSync,
                darkmodeEnabled,
                onSetDarkmode,
                onSignOut,
                logService,
                tgvProefEnabled,
            )
        }
    }
}
