/*
 * Groups the accent on-colors, subtle and yellow, into one value.
 */
package app.theme.tokens

/** Accent-specific on-colors. */
data class AccentColors(
    val subtle: LongToken,
    val yellow: LongToken,
) {
    override fun toString(): String = "Accent(subtle=$subtle, yellow=$yellow)"
}
