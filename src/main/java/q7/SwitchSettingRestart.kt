// The restart lambda that ComposeUtils.renderSwitchSetting names q7.G_2: it composes the switch
// setting again (kind 3 of another version's app/dienst2/ComposeLambda, which is not built).
@file:Suppress("ClassName", "FunctionName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package q7

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposeUtils

fun G_2(onShowAppIntro: Function0<Any?>, onToggle: Function0<Any?>, tgvProefEnabled: j6.e_2, changed: Int): (Composer, Int) -> Unit = { composer, _ ->
    ComposeUtils.renderSwitchSetting(onShowAppIntro, onToggle, tgvProefEnabled, composer, updateChangedFlags(changed or 1))
}
