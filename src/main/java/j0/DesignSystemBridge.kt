// The design system's composables and theme readers under their R8 name j0.c_2 (the parts the Meer screen uses).
@file:Suppress("ClassName")

package j0

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.elevation.Elevation
import bridge.ComposableCall

object c_2 {
    /** q: the card elevation of the theme. */
    @JvmStatic fun q(composer: Composer): Elevation = Elevation.c

    /** e: the divider (modifier, style); the line takes the theme's divider colour. */
    @JvmStatic fun e(modifier: Modifier, style: z6.p, composer: Composer, changed: Int, defaults: Int) {
        ComposableCall.run(composer, 0) {
            val colors = Q6.a_2.b.current
            HorizontalDivider(modifier, style.thickness, colors.c.h.a())
        }
    }
}
