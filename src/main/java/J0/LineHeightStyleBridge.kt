@file:Suppress("ClassName", "FunctionName")

package J0

import androidx.compose.ui.text.style.LineHeightStyle

/**
 * J0.e_2 = LineHeightStyle, built as R8 left the call: the trim as its raw Int (FirstLineTop = 1,
 * LastLineBottom = 16, Both = 17, None = 0) first, then the alignment.
 */
fun e_2(trim: Int, alignment: LineHeightStyle.Alignment): LineHeightStyle =
    LineHeightStyle(
        alignment,
        when (trim) {
            0 -> LineHeightStyle.Trim.None
            1 -> LineHeightStyle.Trim.FirstLineTop
            16 -> LineHeightStyle.Trim.LastLineBottom
            17 -> LineHeightStyle.Trim.Both
            else -> throw IllegalArgumentException("LineHeightStyle.Trim $trim")
        },
    )

/** J0.d_2 = LineHeightStyle.Alignment.Companion; b = Center (a = Top, by declaration order). */
object d_2 {
    val b: LineHeightStyle.Alignment get() = LineHeightStyle.Alignment.Center
}
