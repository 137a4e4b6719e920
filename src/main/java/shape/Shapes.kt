// Bridge: shape.Shapes (made-up name) -> foundation's shapes.
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField val circle: Shape = CircleShape
}
