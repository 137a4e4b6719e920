package app.theme.tokens

import androidx.compose.ui.text.font.FontFamily as FontFamilySpec

/** Font family stacks. */
data class FontFamilyTokens(
    val sansSerif: FontFamilySpec,
)
