// The app theme's values as the TGV-proef panel reads them (theme.ThemeLocals.dimensions, colors, textStyles).
package palette

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Named gaps in dp, as raw Floats (R8's form of Dp). */
class Spacing(val small: Float, val medium: Float, val large: Float)

class Dimensions(val spacing: Spacing)

/** One colour of the palette; value() is the packed Color (Color.value as a Long). */
class ColorToken(private val color: Color) {
    fun value(): Long = color.value.toLong()
}

class BaseColors(val background: ColorToken)

class ThemeColors(val base: BaseColors)

/** The app's text styles: title is the emphasized (heading) style. */
class TextStyles(val title: TextStyle)
