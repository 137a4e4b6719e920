// Bridge: layout.ColumnPolicies -> the compiled columnMeasurePolicy.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import runtime.CompiledLibrary
import androidx.compose.foundation.layout.Arrangement as RealArrangement

object ColumnPolicies {
    @JvmStatic fun columnPolicy(vertical: RealArrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        CompiledLibrary.columnMeasurePolicy(vertical, horizontal, composer, 0)
}
