@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package K0

import androidx.compose.ui.unit.TextUnit

/** TextUnit's static helpers, reached from Java. TextUnit is a packed Long at run time. */
object TextUnitBridge {
    /** TextUnit.equals-impl0 */
    @JvmStatic
    fun textUnitEquals(first: Long, second: Long): Boolean = TextUnit(first) == TextUnit(second)

    /** TextUnit.toString-impl */
    @JvmStatic
    fun textUnitToString(packed: Long): String = TextUnit(packed).toString()
}
