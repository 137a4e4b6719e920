// Bridge: the made-up layout names -> foundation-layout's Column/Row/Box measure policies and Arrangement.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import runtime.CompiledLibrary
import androidx.compose.foundation.layout.Arrangement as RealArrangement

object ColumnLayout {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment), compiled form. */
    @JvmStatic fun columnMeasurePolicy(vertical: RealArrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        CompiledLibrary.columnMeasurePolicy(vertical, horizontal, composer, 0)
}

object RowLayout {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), compiled form. */
    @JvmStatic fun rowMeasurePolicy(horizontal: RealArrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer): MeasurePolicy =
        CompiledLibrary.rowMeasurePolicy(horizontal, vertical, composer, 0)
}

object BoxLayout {
    /** rememberBoxMeasurePolicy(contentAlignment, propagateMinConstraints), compiled form. */
    @JvmStatic fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        CompiledLibrary.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0)

    /** Box(modifier) without content. */
    @JvmStatic fun Box(modifier: Modifier, composer: Composer, changed: Int) = CompiledLibrary.box(modifier, composer, changed)
}

/** Arrangement's values under the names the compiled code uses (R8 letters in declaration order). */
object Arrangement {
    @JvmField val Top: RealArrangement.Vertical = RealArrangement.Top
    @JvmField val Start: RealArrangement.Horizontal = RealArrangement.Start

    /** g = SpaceBetween (a Start, b End, c Top, d Bottom, e Center, f SpaceEvenly, g SpaceBetween). */
    @JvmField val g: RealArrangement.HorizontalOrVertical = RealArrangement.SpaceBetween
}

/** Arrangement.spacedBy(spacing) */
fun SpacedArrangement(spacing: Dp): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(spacing)
