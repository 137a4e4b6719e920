package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Modifier.padding where the Dps arrive as raw Floats (R8's form), kept under the real package. */
object FloatPadding {
    /** padding(all); padding-3ABfNKs. */
    @JvmStatic fun all(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(start, top, end, bottom) with a default mask (bit 0 start .. bit 3 bottom = 0.dp). */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else Dp(start),
            top = if (mask and 2 != 0) 0.dp else Dp(top),
            end = if (mask and 4 != 0) 0.dp else Dp(end),
            bottom = if (mask and 8 != 0) 0.dp else Dp(bottom),
        )

    /** padding(horizontal, vertical) with a default mask (bit 0 horizontal, bit 1 vertical = 0.dp). */
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else Dp(horizontal),
            vertical = if (mask and 2 != 0) 0.dp else Dp(vertical),
        )
}
