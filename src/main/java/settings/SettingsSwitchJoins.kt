// Join for settings/SettingsSwitchContent: it hands ComposeUtils.renderThemeChooser the
// (Boolean) -> Unit it holds, where the compiled member takes the erased Function1.
package settings

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils
import bridge.erased

fun ComposeUtils.Companion.renderThemeChooser(changed: Int, onSetDarkmode: (Boolean) -> Unit, composer: Composer, darkmode: Boolean) =
    renderThemeChooser(changed, erased<Function1<Any?, Any?>>(onSetDarkmode), composer, darkmode)
