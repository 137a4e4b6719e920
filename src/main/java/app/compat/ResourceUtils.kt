// app.compat.ResourceUtils: resource helpers that compiled-form code calls with its composer.
package app.compat

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import bridge.ComposableCall

object ResourceUtils {
    /** painterResource(id) */
    @JvmStatic fun loadVectorPainter(id: Int, composer: Composer): Painter = ComposableCall.value(composer) { painterResource(id) }
}
