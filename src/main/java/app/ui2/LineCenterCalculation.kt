package app.ui2

import androidx.compose.runtime.MutableFloatState
import components.TextFieldHost
import design.LineCenterAlignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult

/**
 * Type 0 stores the centers of the first and last text lines; the other types report
 * the stored centers as alignment lines.
 */
class LineCenterCalculation(
    @JvmField val firstLineCenter: MutableFloatState,
    @JvmField val lastLineCenter: MutableFloatState,
    @JvmField val type: Int,
) : Function1<Any?, Any?> {
    /**
     * Type 0 writes both centers into the MutableFloatState holders and returns Unit. Every other
     * type only reads them back through floatValue and pairs them with the alignment keys.
     */
    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                val result = o as TextLayoutResult
                firstLineCenter.floatValue = LineCenterAlignment.lineCenter(result, 0)
                // The last index is result.multiParagraph.lineCount minus one, e.g. a value of 3 gives index 2.
                lastLineCenter.floatValue = LineCenterAlignment.lineCenter(result, result.multiParagraph.lineCount - 1)
                return Unit
            }

            1 -> {
                o as MeasureScope
                return mapOf(
                    Pair(LineCenterAlignment.FirstLineCenter, TextFieldHost.toIntOrNull(firstLineCenter.floatValue)),
                    Pair(LineCenterAlignment.LastLineCenter, TextFieldHost.toIntOrNull(lastLineCenter.floatValue)),
                )
            }

            else -> {
                // Any type other than 0 or 1 returns exactly the same pairs as type 1.
                o as MeasureScope
                return mapOf(
                    Pair(LineCenterAlignment.FirstLineCenter, TextFieldHost.toIntOrNull(firstLineCenter.floatValue)),
                    Pair(LineCenterAlignment.LastLineCenter, TextFieldHost.toIntOrNull(lastLineCenter.floatValue)),
                )
            }
        }
    }
}
