// Bridge: the made-up layout names -> foundation-layout's Column/Row/Box measure policies.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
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
