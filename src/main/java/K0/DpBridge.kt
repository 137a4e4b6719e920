@file:JvmName("e_2")
@file:Suppress("FunctionName")

package K0

import androidx.compose.ui.unit.Dp

/** K0.e_2 = Dp (R8 name); Java reaches its static helpers through this class. */

/** Dp.equals-impl0 */
@JvmName("a")
fun dpEquals(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

/** Dp.toString-impl */
@JvmName("b")
fun dpToString(value: Float): String = Dp(value).toString()
