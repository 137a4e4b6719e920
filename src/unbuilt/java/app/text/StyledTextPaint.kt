/*
 * Extends TextPaint with shadow, draw style and decoration properties that ignore null and update
 * the underlying paint only when the value changes, and applies brushes with an alpha. Stroke
 * settings go through the PaintWrapper around this paint.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint

import drawing.FillStyle
import drawing.PaintStyle
import drawing.StrokeStyle

import geometry.OffsetValues
import geometry.SizeValues

import graphics.ColorValues
import graphics.PaintBrush
import graphics.ShaderBasedBrush
import graphics.ShadowSpec
import graphics.SolidColorBrush

import paint.PaintWrapper

import ranges.Clamping

import textstyle.Decoration

class StyledTextPaint(
    density: Float
) : TextPaint(Paint.ANTI_ALIAS_FLAG) {
    var shadow: ShadowSpec? = ShadowSpec.NONE
        set(value) {
            if (value == null) return
            if (field != value) {
                field = value
                if (value == ShadowSpec.NONE) {
                    clearShadowLayer()
                } else {
                    // A zero blur is passed as Float.MIN_VALUE because setShadowLayer removes the
                    // shadow layer when radius is 0.
                    setShadowLayer(
                        /* radius = */ if (value.blurRadius == 0f) Float.MIN_VALUE else value.blurRadius,
                        /* dx = */ OffsetValues.x(value.offset),
                        /* dy = */ OffsetValues.y(value.offset),
                        /* color = */ PaintBrush.colorToArgb(value.color)
                    )
                }
            }
        }

    var drawStyle: PaintStyle? = null
        set(drawStyle) {
            if (drawStyle == null) return
            if (field != drawStyle) {
                field = drawStyle
                // FillStyle.SHARED selects style 0 and StrokeStyle style 1 with its width, miter,
                // join and cap and no path effect; any other PaintStyle is stored without changing
                // the paint.
                if (drawStyle == FillStyle.SHARED) {
                    paintHelper.updateStyle(0)
                } else if (drawStyle is StrokeStyle) {
                    paintHelper.updateStyle(1)
                    paintHelper.updateStrokeWidth(drawStyle.width)
                    (paintHelper.platformPaint as Paint).strokeMiter = drawStyle.miter
                    paintHelper.updateStrokeJoin(drawStyle.join)
                    paintHelper.updateStrokeCap(drawStyle.cap)
                    (paintHelper.platformPaint as Paint).pathEffect = null
                }
            }
        }

    var decoration: Decoration? = Decoration.NONE
        set(value) {
            if (value == null) return
            if (field != value) {
                field = value
                val mask = value.mask
                // Bit 1 marks underline, bit 2 marks line-through
                isUnderlineText = (mask or 1) == mask
                isStrikeThruText = (mask or 2) == mask
            }
        }

    init {
        this.density = density
    }

    val paintHelper = PaintWrapper(this)

    /**
     * Applies the given [brush] with alpha [alpha] to this [StyledTextPaint].
     * The [size] parameter is the size of the drawing area that the brush is drawn into.
     * A null brush clears the shader.
     */
    fun applyBrush(brush: PaintBrush?, size: Long, alpha: Float) {

        // A solid brush is applied only with a specified colour and a shader brush only with a
        // specified size; other non-null brushes leave the paint unchanged.
        val setAndroidAlpha = brush is SolidColorBrush && brush.color != ColorValues.UNSPECIFIED

        // ShaderBasedBrush needs a known size to be applied
        val requiresShaderAlphaApply =
            brush is ShaderBasedBrush && SizeValues.UNSPECIFIED != size

        if (setAndroidAlpha || requiresShaderAlphaApply) {
            // NaN keeps the paint's current alpha, e.g. 128 becomes about 0.502; other values are
            // clamped, so 1.4 becomes 1.
            val targetAlpha = if (alpha.isNaN()) {
                (paintHelper.platformPaint as Paint).alpha / 255.0f
            } else {
                Clamping.clamp(alpha, 0f, 1f)
            }
            brush!!.applyTo(targetAlpha, size, paintHelper)
        } else if (brush == null) {
            paintHelper.updateShader(null)
        }
    }
}
