// Join for settings/SettingsSwitchContent: it hands ComposeUtils.renderThemeChooser the
// (Boolean) -> Unit it holds, where the compiled member takes the erased Function1 (E5.c_2).
package settings

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils
import bridge.erased

fun ComposeUtils.Companion.renderThemeChooser(changed: Int, onSetDarkmode: (Boolean) -> Unit, composer: Composer, darkmode: Boolean) =
    renderThemeChooser(changed, erased<E5.c_2>(onSetDarkmode), composer, darkmode)
