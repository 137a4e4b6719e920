/*
 * Holds one AccentColor per hue, each usable directly as its default LongToken while also exposing
 * a subtle variant.
 */
package app.theme.tokens

/** All available accent colors. */
data class AccentPalette(
    val gray: AccentColor,
    val blue: AccentColor,
    val green: AccentColor,
    val orange: AccentColor,
    val red: AccentColor,
    val yellow: AccentColor,
    val purple: AccentColor,
    val pink: AccentColor,
) {
    override fun toString(): String =
        "Accent(gray=$gray, blue=$blue, green=$green, orange=$orange, red=$red, yellow=$yellow" +
            ", purple=$purple, pink=$pink)"
}
