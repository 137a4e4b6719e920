package design

import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.text.TextLayoutResult
import kotlin.math.max
import kotlin.math.min

/**
 * Alignment lines through the vertical centre of a text's first and last line, so that icons
 * beside a text field line up with its text rather than with its box.
 */
object LineCenterAlignment {
    @JvmField val FirstLineCenter = HorizontalAlignmentLine(::min)

    @JvmField val LastLineCenter = HorizontalAlignmentLine(::max)

    /** Centre of [line] in [result], in pixels; NaN when the text has no such line. */
    @JvmStatic
    fun lineCenter(result: TextLayoutResult, line: Int): Float =
        if (line < 0 || line >= result.lineCount) {
            Float.NaN
        } else {
            (result.getLineTop(line) + result.getLineBottom(line)) / 2f
        }
}
