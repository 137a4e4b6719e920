package fonts

/** Made-up names for Compose's font types. */
typealias FontFamilySpec = androidx.compose.ui.text.font.FontFamily
typealias FontWeightSpec = androidx.compose.ui.text.font.FontWeight
