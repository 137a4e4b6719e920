package app.theme.tokens

import androidx.compose.ui.text.font.FontFamily

/** Font family stacks. */
data class FontFamilyTokens(
    val sansSerif: FontFamily,
)
