package app.ui.icon

import G5.a_2
import androidx.compose.ui.graphics.painter.Painter

/**
 * Represents a clickable icon within the UI.
 */
data class ClickablePainterItem(
    val painter: Painter,
    val contentDescription: String?,
    val testTag: String?,
    val onClick: E5.a_2,
) : a_2() {
    override fun M(): String? = contentDescription

    override fun O(): Painter = painter

    /**
     * toString lists testTag and onClick as well, although M and O expose only the description and
     * the painter.
     */
    override fun toString(): String =
        "Clickable(painter=" + painter + ", contentDescription=" + contentDescription +
            ", testTag=" + testTag + ", onClick=" + onClick + ")"
}
