// Bridge: b0.y_2 = RectangleShapeKt: a = RectangleShape.
@file:Suppress("ClassName")

package b0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object y_2 {
    @JvmField val a: Shape = RectangleShape
}
