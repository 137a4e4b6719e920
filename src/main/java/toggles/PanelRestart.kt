// The restart lambda of app/ui/util/UiUtils.renderSettingsPanel under the name UiUtils gives it:
// settings/SettingsSwitchContent kind 1 (its second constructor). The panel's callback arrives as
// the erased Function1; the class takes (Boolean) -> Unit.
@file:Suppress("FunctionName")

package toggles

import bridge.erased
import settings.SettingsSwitchContent

fun PanelRestart(onCheckedChange: Function1<Nothing, Any?>, checked: Boolean, changed: Int) =
    SettingsSwitchContent(erased<(Boolean) -> Unit>(onCheckedChange), checked, changed)
