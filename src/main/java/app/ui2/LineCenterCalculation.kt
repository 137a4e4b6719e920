package app.ui2

import J.a0_2
import components.TextFieldHost
import design.LineCenterAlignment
import o0.Q_2
import s5.z_2
import y0.v_2
// bridge imports (added): extension members under their obfuscated names
import J.*
import y0.*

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
     * Type 0 writes both centers into the a0_2 holders and returns Unit. Every other type only
     * reads them back through j() and pairs them with the alignment keys.
     */
    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                val result = o as v_2
                firstLineCenter.k(LineCenterAlignment.lineCenter(result, 0))
                // The last index is result.b.f minus one, e.g. a value of 3 gives index 2.
                lastLineCenter.k(LineCenterAlignment.lineCenter(result, result.b.f - 1))
                return Unit
            }

            1 -> {
                o as Q_2
                return z_2.H(
                    Pair(LineCenterAlignment.FirstLineCenter, TextFieldHost.toIntOrNull(firstLineCenter.j())),
                    Pair(LineCenterAlignment.LastLineCenter, TextFieldHost.toIntOrNull(lastLineCenter.j())),
                )
            }

            else -> {
                // Any type other than 0 or 1 returns exactly the same pairs as type 1.
                o as Q_2
                return z_2.H(
                    Pair(LineCenterAlignment.FirstLineCenter, TextFieldHost.toIntOrNull(firstLineCenter.j())),
                    Pair(LineCenterAlignment.LastLineCenter, TextFieldHost.toIntOrNull(lastLineCenter.j())),
                )
            }
        }
    }
}
