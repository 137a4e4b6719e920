package app.theme.tokens

/** Color tokens used as content on top of colored surfaces. */
data class OnColors(
    val accent: AccentColors,
) {
    /**
     * Nests the accent's own toString, giving On(accent=Accent(...)).
     */
    override fun toString(): String = "On(accent=$accent)"
}
