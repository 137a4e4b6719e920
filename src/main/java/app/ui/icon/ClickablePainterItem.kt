package app.ui.icon

import G5.IconConfig
import androidx.compose.ui.graphics.painter.Painter

/**
 * Represents a clickable icon within the UI.
 */
data class ClickablePainterItem(
    val painter: Painter,
    val contentDescription: String?,
    val testTag: String?,
    val onClick: Function0<Any?>,
) : IconConfig() {
    override fun contentDescription(): String? = contentDescription

    override fun painter(): Painter = painter

    /**
     * toString lists testTag and onClick as well, although contentDescription() and painter() expose
     * only the description and the painter.
     */
    override fun toString(): String =
        "Clickable(painter=" + painter + ", contentDescription=" + contentDescription +
            ", testTag=" + testTag + ", onClick=" + onClick + ")"
}
