// The design system's colour tokens of the current mode, read from the theme's colour scheme.

package T6

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** One colour token: color() = its colour. */
class ColorToken(private val color: Color) {
    fun color(): Color = color
}

/**
 * The colour tokens, grouped as the compiled code reads them: content colours
 * (content.subdued = subdued content), backgrounds (backgrounds.surfaces.background = the screen
 * background), borders (borders.divider = the divider line).
 */
class DesignColors(scheme: ColorScheme) {
    @JvmField val content = Content(scheme)
    @JvmField val backgrounds = Backgrounds(scheme)
    @JvmField val borders = Borders(scheme)

    class Content(scheme: ColorScheme) {
        @JvmField val subdued = ColorToken(scheme.onSurfaceVariant)
    }

    class Backgrounds(scheme: ColorScheme) {
        @JvmField val surfaces = Surfaces(scheme)
    }

    class Surfaces(scheme: ColorScheme) {
        @JvmField val background = ColorToken(scheme.background)
    }

    class Borders(scheme: ColorScheme) {
        @JvmField val divider = ColorToken(scheme.outlineVariant)
    }
}
