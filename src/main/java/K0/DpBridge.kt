@file:JvmName("DpBridge")

package K0

import androidx.compose.ui.unit.Dp

/** Dp's static helpers, reached from Java (Dp is a raw Float there). */

/** Dp.equals-impl0 */
fun dpEquals(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

/** Dp.toString-impl */
fun dpToString(value: Float): String = Dp(value).toString()
