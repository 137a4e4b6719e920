/*
 * Holds a single primary brand color and prints it under a "Brand" label.
 */
package app.theme.tokens

data class BrandTokens(
    val primaryColor: DefinedColor,
) {
    override fun toString(): String =
        "Brand(primary=$primaryColor)"
}
