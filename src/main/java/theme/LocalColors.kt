// The app's colour palette as a CompositionLocal: Material's colour scheme of the current mode.
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The colours of the current mode, read as `LocalColors.current.palette.primary`. */
class AppColors(val palette: ColorScheme)

/** AppTheme provides the colours of its mode; the default is the light mode. */
val LocalColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors(AppThemeTokens.colorScheme(false)) }
