// Design system in compiled form: extras.ThemeWidgets.spacer, a vertical gap.
package extras

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bridge.ComposableCall

object ThemeWidgets {
    /** A gap of [height] (default 8 dp) below [modifier]; bit 0 of [defaults] = no modifier, bit 1 = the default height. */
    @JvmStatic fun spacer(modifier: Modifier?, height: Dp?, composer: Composer, changed: Int, defaults: Int) {
        val spacerModifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
        val gap = if (defaults and 2 != 0) 8.dp else height ?: 8.dp
        ComposableCall.run(composer, 0) { Spacer(spacerModifier.height(gap)) }
    }
}
