@file:Suppress("ClassName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package K0

import androidx.compose.ui.unit.TextUnit

/** K0.n_2 = TextUnit's static helpers (R8 name). TextUnit is a packed Long at run time. */
object n_2 {
    /** TextUnit.equals-impl0 */
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = TextUnit(first) == TextUnit(second)

    /** TextUnit.toString-impl */
    @JvmStatic
    fun d(packed: Long): String = TextUnit(packed).toString()
}
