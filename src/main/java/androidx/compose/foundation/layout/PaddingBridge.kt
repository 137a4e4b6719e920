@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** b_2 = PaddingKt and OffsetKt (obfuscated, kept under their real package); e = padding(PaddingValues). */
object b_2 {
    @JvmStatic fun e(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(vertical = ...) */
    @JvmStatic fun f(modifier: Modifier, vertical: Dp): Modifier = modifier.padding(vertical = vertical)

    /** offset(x = ...) */
    @JvmStatic fun d(modifier: Modifier, x: Float): Modifier = modifier.offset(x = Dp(x))

    /** padding(horizontal, vertical) with defaults: mask bit 0 = horizontal 0.dp, bit 1 = vertical 0.dp. */
    @JvmStatic fun h(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = Dp(if (mask and 1 != 0) 0f else horizontal), vertical = Dp(if (mask and 2 != 0) 0f else vertical))
}
