@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** c_2 = SizeKt (obfuscated, kept under its real package); a = the fillMaxWidth() element, c = height, e = size, h = width. */
object c_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()

    /** b = the fillMaxHeight() element */
    @JvmField val b: Modifier = Modifier.fillMaxHeight()

    /** c = the fillMaxSize() element (beside the function c, height) */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /** size(Dp) */
    @JvmStatic fun e(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /** width(Dp) */
    @JvmStatic fun h(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
}
