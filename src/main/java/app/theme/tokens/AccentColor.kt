package app.theme.tokens

/** Base, subtle, and value-typed accessor for a single accent color entry. */
data class AccentColor(
    val defaultColor: LongToken,
    val subtle: LongToken,
) : LongToken by defaultColor {
    /**
     * Prints defaultColor as default; used as a LongToken, the entry acts as defaultColor.
     */
    override fun toString(): String = "AccentColor(default=$defaultColor, subtle=$subtle)"
}
