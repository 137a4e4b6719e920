// The design system's theme locals under their R8 name Q6.a_2: b = the colour tokens of the current mode.
@file:Suppress("ClassName")

package Q6

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import theme.LocalColors

object a_2 {
    /** The colour tokens, computed from the colours the app theme provides (LocalColors). */
    @JvmField
    val b: ProvidableCompositionLocal<T6.y_2> = compositionLocalWithComputedDefaultOf { T6.y_2(LocalColors.currentValue.palette) }
}
