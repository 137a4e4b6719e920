// Bridge: the made-up column names of the TGV-proef panel -> Arrangement and the compiled columnMeasurePolicy.
package column

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import runtime.CompiledLibrary

object Arrangements {
    /** Arrangement.Top, Column's default */
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}

object ColumnPolicies {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment), compiled form. */
    @JvmStatic fun columnPolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        CompiledLibrary.columnMeasurePolicy(vertical, horizontal, composer, 0)
}

/** Arrangement.spacedBy(gap); the gap is a Dp as R8 left it, a raw Float. */
fun SpacedArrangement(gap: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(gap))
