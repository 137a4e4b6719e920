package modifiers

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * A `Modifier.layout` block that places its content unchanged and reports the alignment lines
 * [lines] gives for the measure scope (a map of line to position; a null position is left out).
 */
class AlignmentLinesLayout(@JvmField val lines: Function1<Any?, Any?>) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val reported = (lines(scope) as Map<*, *>).entries
            .mapNotNull { (line, position) -> if (position is Int) (line as AlignmentLine) to position else null }
            .toMap()
        return scope.layout(placeable.width, placeable.height, reported) {
            placeable.place(0, 0)
        }
    }
}
