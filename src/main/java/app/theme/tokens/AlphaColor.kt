package app.theme.tokens

/** Default and subtle alpha color variants. */
data class AlphaColor(
    val defaultColor: LongToken,
    val subtle: LongToken,
) : LongToken by defaultColor {
    /**
     * Prints defaultColor as default; LongToken calls on this object go to defaultColor.
     */
    override fun toString(): String = "Alpha(default=$defaultColor, subtle=$subtle)"
}
