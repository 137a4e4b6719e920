package app.theme.tokens

import fonts.FontWeightSpec

/** Regular, medium, and bold font weights. */
data class FontWeightTokens(
    val regular: FontWeightSpec,
    val medium: FontWeightSpec,
    val bold: FontWeightSpec,
)
