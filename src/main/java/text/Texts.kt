// The app's Text in compiled form: text.Texts.Text(text, modifier, variant, style, color, ...) -> material3 Text.
package text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import bridge.ComposableCall

object Texts {
    /**
     * Compiled form: bit i of [defaults] set means parameter i takes its default. The text variant
     * (parameter 2) is not read here; the style given (or the local text style) decides the look.
     */
    @JvmStatic fun Text(
        text: String,
        modifier: Modifier?,
        variant: Any?,
        style: TextStyle?,
        color: Color?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val actualModifier = if (defaults and 0x2 != 0) Modifier else modifier ?: Modifier
        val actualColor = if (defaults and 0x10 != 0) Color.Unspecified else color ?: Color.Unspecified
        // overflow is TextOverflow's packed Int (1 Clip, 2 Ellipsis, 3 Visible).
        val actualOverflow = when {
            defaults and 0x20 != 0 -> TextOverflow.Clip
            overflow == 2 -> TextOverflow.Ellipsis
            overflow == 3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
        val actualSoftWrap = if (defaults and 0x40 != 0) true else softWrap
        val actualMaxLines = if (defaults and 0x80 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines
        val actualOnTextLayout = if (defaults and 0x100 != 0) null else onTextLayout
        ComposableCall.run(composer, 0) {
            MaterialText(
                text,
                modifier = actualModifier,
                color = actualColor,
                style = if (defaults and 0x8 != 0 || style == null) LocalTextStyle.current else style,
                overflow = actualOverflow,
                softWrap = actualSoftWrap,
                maxLines = actualMaxLines,
                onTextLayout = actualOnTextLayout,
            )
        }
    }
}
