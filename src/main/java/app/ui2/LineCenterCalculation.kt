package app.ui2

import J.a0_2
import components.TextFieldHost
import design.LineCenterAlignment
import androidx.compose.ui.layout.MeasureScope
import app.util.h_2
import app.util.w_2
import s5.z_2
import androidx.compose.ui.text.TextLayoutResult
// bridge imports (added): extension members under their obfuscated names
import J.*

/**
 * Type 0 stores the centers of the first and last text lines; the other types report
 * the stored centers as alignment lines.
 */
class LineCenterCalculation(
    @JvmField val firstLineCenter: a0_2,
    @JvmField val lastLineCenter: a0_2,
    @JvmField val type: Int,
) : E5.c_2 {
    /**
     * Type 0 writes both centers into the a0_2 holders and returns w_2.a. Every other type only
     * reads them back through j() and pairs them with the alignment keys.
     */
    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                val result = o as TextLayoutResult
                firstLineCenter.k(LineCenterAlignment.lineCenter(result, 0))
                // The last index is result.multiParagraph.lineCount minus one, e.g. a value of 3 gives index 2.
                lastLineCenter.k(LineCenterAlignment.lineCenter(result, result.multiParagraph.lineCount - 1))
                return w_2.a
            }

            1 -> {
                o as MeasureScope
                return z_2.H(
                    h_2(LineCenterAlignment.FirstLineCenter, TextFieldHost.toIntOrNull(firstLineCenter.j())),
                    h_2(LineCenterAlignment.LastLineCenter, TextFieldHost.toIntOrNull(lastLineCenter.j())),
                )
            }

            else -> {
                // Any type other than 0 or 1 returns exactly the same pairs as type 1.
                o as MeasureScope
                return z_2.H(
                    h_2(LineCenterAlignment.FirstLineCenter, TextFieldHost.toIntOrNull(firstLineCenter.j())),
                    h_2(LineCenterAlignment.LastLineCenter, TextFieldHost.toIntOrNull(lastLineCenter.j())),
                )
            }
        }
    }
}
