package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import bridge.ComposableCall

/** The design system's icons, called in compiled form (explicit composer, changed, defaults). */
object IconViews {
    /** [painter] tinted with [tint]; bit 2 of [defaults] set = no modifier. */
    @JvmStatic
    fun icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Color,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val iconModifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
        ComposableCall.run(composer, 0) {
            Icon(painter, contentDescription, iconModifier, tint)
        }
    }
}
