package banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the design system's banner (icon, title and text, optional close button). */
data class BannerDimensions(
    val rowPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    val textPadding: PaddingValues = PaddingValues(horizontal = 12.dp),
    val titleSpacing: Dp = 4.dp,
    val closeButtonSize: Dp = 40.dp,
)
