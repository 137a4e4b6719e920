// The app's Icon in compiled form: icon.Icons.Icon(painter, contentDescription, modifier, tint) -> material3 Icon.
package icon

import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import bridge.ComposableCall

object Icons {
    /**
     * Bit 2 of [defaults] replaces modifier with Modifier and bit 3 replaces tint with
     * Color.Unspecified; an unspecified tint draws in the current content colour.
     */
    @JvmStatic fun Icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        tint: Color,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val actualModifier = if (defaults and 0x4 != 0) Modifier else modifier
        val actualTint = if (defaults and 0x8 != 0) Color.Unspecified else tint
        ComposableCall.run(composer, 0) {
            if (actualTint == Color.Unspecified) {
                MaterialIcon(painter, contentDescription, actualModifier)
            } else {
                MaterialIcon(painter, contentDescription, actualModifier, actualTint)
            }
        }
    }
}

/** An icon to draw: its painter. */
data class IconItem(val painter: Painter)
