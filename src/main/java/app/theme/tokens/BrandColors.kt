/*
 * Pairs the primary and secondary brand color tokens in one value.
 */
package app.theme.tokens

/** Brand identity colors. */
data class BrandColors(
    val primary: LongToken,
    val secondary: LongToken,
) {
    override fun toString(): String = "Brand(primary=$primary, secondary=$secondary)"
}
