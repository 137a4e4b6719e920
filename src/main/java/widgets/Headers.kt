// The header strip above the app's bars: empty space as tall as the status bar.
package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.ComposableCall

object Headers {
    /**
     * Space of the status bar's height (or of [insets]' top), so that what follows starts below
     * it. Bit 0 of [defaults] replaces modifier, bit 1 replaces insets with the status bars.
     */
    @JvmStatic fun Header(modifier: Modifier?, insets: WindowInsets?, composer: Composer, changed: Int, defaults: Int) {
        val actualModifier = if (defaults and 0x1 != 0) Modifier else modifier ?: Modifier
        val actualInsets = if (defaults and 0x2 != 0) null else insets
        ComposableCall.run(composer, 0) {
            Spacer(actualModifier.windowInsetsTopHeight(actualInsets ?: WindowInsets.statusBars))
        }
    }
}
