package app.theme.tokens

import androidx.compose.ui.text.font.FontWeight

/** Regular, medium, and bold font weights. */
data class FontWeightTokens(
    val regular: FontWeight,
    val medium: FontWeight,
    val bold: FontWeight,
)
