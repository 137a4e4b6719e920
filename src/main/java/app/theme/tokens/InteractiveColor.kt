package app.theme.tokens

/** Hover, pressed, and inverse states for interactive layer colors. */
data class InteractiveColor(
    val defaultColor: LongToken,
    val hover: LongToken,
    val pressed: LongToken,
    val inverse: LongToken,
) : LongToken by defaultColor {
    /**
     * Prints defaultColor as default; LongToken calls on this object go to defaultColor.
     */
    override fun toString(): String =
        "Interactive(default=$defaultColor, hover=$hover, pressed=$pressed, inverse=$inverse)"
}
