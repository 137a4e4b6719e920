@file:JvmName("DpStatics")
@file:Suppress("FunctionName")

package K0

import androidx.compose.ui.unit.Dp

/** Dp's static helpers, which Java reaches through this class (K0.DpStatics). */

/** Dp.equals-impl0 */
fun dpEquals(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

/** Dp.toString-impl */
fun dpToString(value: Float): String = Dp(value).toString()
