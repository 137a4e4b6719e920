package app.theme.tokens

import fonts.FontFamilySpec

/** Font family stacks. */
data class FontFamilyTokens(
    val sansSerif: FontFamilySpec,
)
