/*
 * Pairs primary and secondary emphasis colors; the pair is not itself a DefinedColor.
 */
package app.theme.tokens

data class EmphasisTokens(
    val primaryColor: DefinedColor,
    val secondaryColor: DefinedColor,
) {
    override fun toString(): String =
        "Emphasis(primary=$primaryColor, secondary=$secondaryColor)"
}
