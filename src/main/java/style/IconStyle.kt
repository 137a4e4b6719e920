// The app's icon style: the size and tint an icon is drawn with.
package style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class IconStyle(
    val size: Dp,
    val tint: Color,
)
