// The restart lambda of ComposeUtils.renderSwitchSetting: it composes the switch
// setting again (kind 3 of another version's app/dienst2/ComposeLambda, which is not built).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package q7

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposeUtils
import app.tgv.TgvProefEnabled

fun switchSettingRestart(onShowAppIntro: Function0<Any?>, onToggle: Function0<Any?>, tgvProefEnabled: TgvProefEnabled, changed: Int): (Composer, Int) -> Unit = { composer, _ ->
    ComposeUtils.renderSwitchSetting(onShowAppIntro, onToggle, tgvProefEnabled, composer, updateChangedFlags(changed or 1))
}
