// The restart lambda of app/ui/util/UiUtils.renderSettingsPanel under the name UiUtils gives it:
// settings/SettingsSwitchContent kind 1 (its second constructor). The panel's callback arrives as
// the erased Function1; the class takes (Boolean) -> Unit.
@file:Suppress("FunctionName")

package toggles

import bridge.erased
import functions.Invokable1
import settings.SettingsSwitchContent

fun PanelRestart(onCheckedChange: Invokable1, checked: Boolean, changed: Int) =
    SettingsSwitchContent(erased<(Boolean) -> Unit>(onCheckedChange), checked, changed)
