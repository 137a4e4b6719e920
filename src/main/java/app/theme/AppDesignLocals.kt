// The design system's colours and typography as the bottom navigation reads them (LocalColors.current,
// LocalTypography.current), taken from the Material colour scheme that theme.AppTheme sets.
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import typography.FontWeights

/** One colour of the design system. */
class ColorValue(val value: Color)

class TextColors(val primary: ColorValue, val secondary: ColorValue)

class AppColors(val text: TextColors, val surface: ColorValue)

object LocalColors {
    /** The current mode's colours: primary text = onSurface, secondary = onSurfaceVariant. */
    val current: AppColors
        @Composable @ReadOnlyComposable get() {
            val scheme = MaterialTheme.colorScheme
            return AppColors(
                text = TextColors(ColorValue(scheme.onSurface), ColorValue(scheme.onSurfaceVariant)),
                surface = ColorValue(scheme.surface),
            )
        }
}

class FontSizes(val navigation: TextUnit)

class AppFontWeights(val selected: FontWeight, val normal: FontWeight)

class AppTextMetrics(val fontSizes: FontSizes, val fontWeights: AppFontWeights)

object LocalTypography {
    private val metrics = AppTextMetrics(FontSizes(navigation = 12.sp), AppFontWeights(FontWeights.SELECTED, FontWeights.NORMAL))

    val current: AppTextMetrics
        @Composable @ReadOnlyComposable get() = metrics
}

/** The background role of bars and sheets: the theme's surface colour (app.theme.background.themed). */
object SurfaceBackground
