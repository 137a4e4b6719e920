package app.ui.icon

import G5.a_2

/**
 * Represents a clickable icon within the UI.
 */
data class ClickablePainterItem(
    val painter: e0.b_2,
    val contentDescription: String?,
    val testTag: String?,
    val onClick: Function0<Any?>,
) : a_2() {
    override fun M(): String? = contentDescription

    override fun O(): e0.b_2 = painter

    /**
     * toString lists testTag and onClick as well, although M and O expose only the description and
     * the painter.
     */
    override fun toString(): String =
        "Clickable(painter=" + painter + ", contentDescription=" + contentDescription +
            ", testTag=" + testTag + ", onClick=" + onClick + ")"
}
