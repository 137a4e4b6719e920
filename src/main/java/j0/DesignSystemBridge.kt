// The design system's composables and theme readers (the parts the Meer screen uses).
package j0

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.elevation.Elevation
import bridge.ComposableCall

object DesignSystem {
    /** The card elevation of the theme. */
    @JvmStatic fun cardElevation(composer: Composer): Elevation = Elevation.card

    /** The divider (modifier, style); the line takes the theme's divider colour. */
    @JvmStatic fun divider(modifier: Modifier, style: z6.DividerStyle, composer: Composer, changed: Int, defaults: Int) {
        ComposableCall.run(composer, 0) {
            val colors = Q6.DesignLocals.colors.current
            HorizontalDivider(modifier, style.thickness, colors.borders.divider.color())
        }
    }
}
