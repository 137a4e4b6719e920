// The restart lambda of app/ui/util/UiUtils.renderSettingsPanel (the same call as settings/SettingsSwitchContent kind 1).
package toggles

import androidx.compose.runtime.Composer
import app.ui.util.UiUtils
import functions.Invokable1
import runtime.RestartFlags

class PanelRestart(
    private val onCheckedChange: Invokable1,
    private val checked: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is set so the rerun call is forced.
        UiUtils.renderSettingsPanel(RestartFlags.update(changed or 1), onCheckedChange, composer, checked)
    }
}
