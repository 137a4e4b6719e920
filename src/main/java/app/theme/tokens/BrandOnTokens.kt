/*
 * Wraps brand tokens and prints them under an "On" label.
 */
package app.theme.tokens

data class BrandOnTokens(
    val brand: BrandTokens,
) {
    override fun toString(): String =
        "On(brand=$brand)"
}
