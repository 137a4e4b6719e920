// Bridge: painters.Painters.painterResource(id, composer) = the compiled painterResource(id).
package painters

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object Painters {
    @JvmStatic fun painterResource(id: Int, composer: Composer): Painter = resources.Painters.load(id, composer)
}
