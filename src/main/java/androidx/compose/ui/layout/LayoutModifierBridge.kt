@file:Suppress("ClassName")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

/** a_2 = LayoutModifierKt (obfuscated, kept under its real package); b = Modifier.layout(measure). */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, measure: (MeasureScope, Measurable, Constraints) -> MeasureResult): Modifier =
        modifier.layout(measure)
}
