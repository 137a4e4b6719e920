package app.ui.icon

import A.M_2
import G5.a_2

/**
 * Represents a decorative icon within the UI.
 */
data class DecorativePainterItem(
    val painter: e0.b_2,
    val contentDescription: String?,
) : a_2() {
    override fun M(): String? = contentDescription

    override fun O(): e0.b_2 = painter

    /**
     * The builder, the description and the closing ')' are passed to M_2.m, which finishes the
     * text.
     */
    override fun toString(): String =
        M_2.m(
            StringBuilder("Decorative(painter=").append(painter).append(", contentDescription="),
            contentDescription,
            ')',
        )
}
