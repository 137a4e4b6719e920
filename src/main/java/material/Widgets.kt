// Design system in compiled form: material.Widgets.text (the app's Text) and button (the framed block the TGV-proef toggle sits in).
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import bridge.ComposableCall
import bridge.erased
import text.Texts

object Widgets {
    /** The app's Text: the same call as text.Texts.Text (bit i of [defaults] = parameter i takes its default). */
    @JvmStatic fun text(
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
    ) = Texts.Text(text, modifier, variant, style, color, overflow, softWrap, maxLines, onTextLayout, composer, changed, defaults)

    /**
     * A full-width framed block around [content], a compiled composable (Composer, changed). Bit i
     * of [defaults] = parameter i takes its default: 1 no modifier, 2 the raised surface colour,
     * 8 rounded corners. [outlined] adds a border in the outline colour.
     */
    @JvmStatic fun button(
        modifier: Modifier?,
        color: Color?,
        outlined: Boolean,
        shape: Shape?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val blockModifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
        val blockShape = if (defaults and 8 != 0) RoundedCornerShape(8.dp) else shape ?: RoundedCornerShape(8.dp)
        val body = erased<(Composer, Int) -> Unit>(content)
        ComposableCall.run(composer, 0) {
            val colors = MaterialTheme.colorScheme
            Surface(
                modifier = blockModifier.fillMaxWidth(),
                shape = blockShape,
                color = if (defaults and 2 != 0 || color == null) colors.surfaceVariant else color,
                border = if (outlined) BorderStroke(1.dp, colors.outline) else null,
            ) {
                Box(Modifier.padding(16.dp)) { body(currentComposer, 0) }
            }
        }
    }
}
