// Compiled-form entry to the design system's text: styledText(text, modifier, fontWeight, style, ...).
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.text.StyledText
import bridge.ComposableCall

object TextWidgets {
    /**
     * StyledText(text, modifier, style with fontWeight). The arguments after style are not used by
     * any caller (always null, 0, false, 0, null); they are kept for the call's shape. Null
     * modifier and weight are the defaults.
     */
    @JvmStatic fun styledText(
        text: String?,
        modifier: Modifier?,
        fontWeight: FontWeight?,
        style: TextStyle,
        unused4: Any?,
        unused5: Int,
        unused6: Boolean,
        unused7: Int,
        unused8: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ComposableCall.run(composer, 0) {
            StyledText(
                text = text.orEmpty(),
                modifier = modifier ?: Modifier,
                style = if (fontWeight != null) style.merge(TextStyle(fontWeight = fontWeight)) else style,
            )
        }
    }
}
