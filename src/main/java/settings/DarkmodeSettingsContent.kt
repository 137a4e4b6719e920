/*
 * Wraps the settings screen's callbacks, account result, dark-mode flag and TGV-proef state in a
 * (Composer, Int) function, so invoking it renders ComposeUtils.renderMeerScreen with exactly
 * these captured values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposeUtils
import app.model.AccountResult
import app.tgv.TgvProefEnabled

class DarkmodeSettingsContent(
    val onLogoutClick: () -> Unit,
    val authenticationStatus: AccountResult,
    val darkModeEnabled: Boolean,
    val onSetDarkmode: (Boolean) -> Unit,
    val onShowAppIntro: () -> Unit,
    val sendLogs: () -> Unit,
    val onTgvProefClick: () -> Unit,
    val tgvProefEnabled: TgvProefEnabled,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored changedFlags, not the changed argument, and or 1 sets
        // their lowest bit before updateChangedFlags runs.
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        ComposeUtils.renderMeerScreen(
            onLogoutClick, authenticationStatus, darkModeEnabled, onSetDarkmode, onShowAppIntro,
            sendLogs, onTgvProefClick, tgvProefEnabled, composer, updatedChanged
        )
    }
}
