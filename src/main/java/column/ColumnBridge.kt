// Bridge: the made-up column names of the TGV-proef panel -> the compiled columnMeasurePolicy.
package column

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import runtime.CompiledLibrary

object ColumnPolicies {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment), compiled form. */
    @JvmStatic fun columnPolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        CompiledLibrary.columnMeasurePolicy(vertical, horizontal, composer, 0)
}
