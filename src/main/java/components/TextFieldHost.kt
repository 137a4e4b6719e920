package components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import bridge.ComposableCall
import design.TextVariant
import kotlin.math.roundToInt

/** The design system's text pieces, called in compiled form (explicit composer, changed, defaults). */
object TextFieldHost {
    /**
     * The design system's Text: [text] in the ambient text style, merged with [variant]'s style and
     * then [style]. Bit i of [defaults] set = parameter i takes its default (modifier: none,
     * variant/style/textAlign: none, overflow: Clip, softWrap: true, maxLines: no limit,
     * onTextLayout: none). A null [text] draws nothing.
     */
    @JvmStatic
    fun text(
        text: CharSequence?,
        modifier: Modifier?,
        variant: TextVariant?,
        style: TextStyle?,
        textAlign: TextAlign?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun default(index: Int) = defaults and (1 shl index) != 0
        val textModifier = if (default(1)) Modifier else modifier ?: Modifier
        val textVariant = if (default(2)) null else variant
        val textStyle = if (default(3)) null else style
        val align = if (default(4)) null else textAlign
        val textOverflow = if (default(5)) TextOverflow.Clip else overflowOf(overflow)
        val wrap = if (default(6)) true else softWrap
        val lines = if (default(7)) Int.MAX_VALUE else maxLines
        val onLayout = if (default(8)) null else onTextLayout
        ComposableCall.run(composer, 0) {
            DesignText(text, textModifier, textVariant, textStyle, align, textOverflow, wrap, lines, onLayout)
        }
    }

    /** A position in pixels as an Int; null for NaN (no position known yet). */
    @JvmStatic
    fun toIntOrNull(value: Float): Int? = if (value.isNaN()) null else value.roundToInt()

    private fun overflowOf(value: Int): TextOverflow = when (value) {
        1 -> TextOverflow.Clip
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> throw IllegalArgumentException("TextOverflow $value")
    }

    @Composable
    private fun DesignText(
        text: CharSequence?,
        modifier: Modifier,
        variant: TextVariant?,
        style: TextStyle?,
        textAlign: TextAlign?,
        overflow: TextOverflow,
        softWrap: Boolean,
        maxLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
    ) {
        if (text == null) return
        val merged = LocalTextStyle.current.merge(variant?.style).merge(style)
            .let { if (textAlign != null) it.merge(TextStyle(textAlign = textAlign)) else it }
        val annotated = text as? AnnotatedString ?: AnnotatedString(text.toString())
        Text(
            annotated,
            modifier = modifier,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout ?: {},
            style = merged,
        )
    }
}
