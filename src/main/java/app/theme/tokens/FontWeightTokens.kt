package app.theme.tokens

import androidx.compose.ui.text.font.FontWeight as FontWeightSpec

/** Regular, medium, and bold font weights. */
data class FontWeightTokens(
    val regular: FontWeightSpec,
    val medium: FontWeightSpec,
    val bold: FontWeightSpec,
)
