/*
 * Captures the settings screen's inputs and forwards them unchanged to
 * ComposeUtils.renderMeerScreenWithSnackbar when invoked. Where DarkmodeSettingsContent holds a
 * sendLogs callback, this holds a snackbar host state and a DiagnosticsCollector.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposeUtils
import app.dienst.DiagnosticsCollector
import app.model.AccountResult
import app.tgv.TgvProefEnabled
import androidx.compose.material3.SnackbarHostState

class LogoutSettingsContent(
    val onLogoutClick: () -> Unit,
    val authenticationStatus: AccountResult,
    val darkModeEnabled: Boolean,
    val onSetDarkmode: (Boolean) -> Unit,
    val onShowAppIntro: () -> Unit,
    val snackbarHostState: SnackbarHostState,
    val logService: DiagnosticsCollector,
    val onTgvProefClick: () -> Unit,
    val tgvProefEnabled: TgvProefEnabled,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed parameter is not read. The captured changedFlags, with the lowest bit set by
        // or 1, pass through updateChangedFlags to the render call.
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        ComposeUtils.renderMeerScreenWithSnackbar(
            onLogoutClick, authenticationStatus, darkModeEnabled, onSetDarkmode, onShowAppIntro,
            snackbarHostState, logService, onTgvProefClick, tgvProefEnabled, composer, updatedChanged
        )
    }
}
