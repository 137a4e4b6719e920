// The design system's theme locals: colors = the colour tokens of the current mode.
package Q6

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import theme.LocalColors

object DesignLocals {
    /** The colour tokens, computed from the colours the app theme provides (LocalColors). */
    @JvmField
    val colors: ProvidableCompositionLocal<T6.DesignColors> = compositionLocalWithComputedDefaultOf { T6.DesignColors(LocalColors.currentValue.palette) }
}
