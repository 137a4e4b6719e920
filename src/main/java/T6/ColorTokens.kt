// The design system's colour tokens of the current mode (R8 names T6.*), read from the theme's colour scheme.
@file:Suppress("ClassName")

package T6

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** One colour token: a() = its colour. */
class ColorToken(private val color: Color) {
    fun a(): Color = color
}

/**
 * T6.y_2: the colour tokens, grouped as the compiled code reads them: a = content colours
 * (a.d = subdued content), b = backgrounds (b.c.c = the screen background), c = borders
 * (c.h = the divider line).
 */
class y_2(scheme: ColorScheme) {
    @JvmField val a = Content(scheme)
    @JvmField val b = Backgrounds(scheme)
    @JvmField val c = Borders(scheme)

    class Content(scheme: ColorScheme) {
        @JvmField val d = ColorToken(scheme.onSurfaceVariant)
    }

    class Backgrounds(scheme: ColorScheme) {
        @JvmField val c = Surfaces(scheme)
    }

    class Surfaces(scheme: ColorScheme) {
        @JvmField val c = ColorToken(scheme.background)
    }

    class Borders(scheme: ColorScheme) {
        @JvmField val h = ColorToken(scheme.outlineVariant)
    }
}
