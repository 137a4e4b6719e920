package G5

import androidx.compose.ui.graphics.painter.Painter

/**
 * The app's icon item, the base of DecorativePainterItem and ClickablePainterItem: its content
 * description and painter.
 */
abstract class IconConfig {
    abstract fun contentDescription(): String?

    abstract fun painter(): Painter
}
