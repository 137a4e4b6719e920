@file:Suppress("ClassName", "FunctionName")

package G5

import androidx.compose.ui.graphics.painter.Painter

/**
 * G5.a_2: the app's icon item (R8 name), the base of DecorativePainterItem and
 * ClickablePainterItem: M() = content description, O() = painter.
 */
abstract class a_2 {
    abstract fun M(): String?

    abstract fun O(): Painter
}
