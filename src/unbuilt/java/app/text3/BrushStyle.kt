package app.text3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

/**
 * A [TextForegroundStyle] that paints text with a brush.
 *
 * @param value The brush that will be applied to the drawing area.
 * @param alpha The opacity to be applied to the area being drawn.
 */
class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float
) : TextForegroundStyle {
    override fun toString() = "BrushStyle(value=$value, alpha=$alpha)"

    /**
     * Unspecified, because the brush supplies the paint.
     */
    override val color: Color
        get() = Color.Unspecified

    override val brush: Brush
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // compareTo treats NaN as equal to NaN and -0.0 as different from 0.0, which keeps
        // equality consistent with alpha.hashCode().
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int = 31 * value.hashCode() + alpha.hashCode()
}
