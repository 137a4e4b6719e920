package app.theme.tokens

/** Typography tokens organized by property. */
data class TypographyTokens(
    val fontFamily: FontFamilyTokens,
    val fontSize: FontSizeTokens,
    val fontWeight: FontWeightTokens,
    val lineHeight: LineHeightTokens,
)
