package app.ui.icon

import A.OutlinedHelpers
import G5.IconConfig
import androidx.compose.ui.graphics.painter.Painter

/**
 * Represents a decorative icon within the UI.
 */
data class DecorativePainterItem(
    val painter: Painter,
    val contentDescription: String?,
) : IconConfig() {
    override fun contentDescription(): String? = contentDescription

    override fun painter(): Painter = painter

    /**
     * The builder, the description and the closing ')' are passed to OutlinedHelpers.appendAndClose,
     * which finishes the text.
     */
    override fun toString(): String =
        OutlinedHelpers.appendAndClose(
            StringBuilder("Decorative(painter=").append(painter).append(", contentDescription="),
            contentDescription,
            ')',
        )
}
