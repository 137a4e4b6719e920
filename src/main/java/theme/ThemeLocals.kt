// The app theme's CompositionLocals (also reached as locals.ThemeLocals).
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.tokens.SpacingTokens
import typography.AppTypography

object ThemeLocals {
    /** The spacing tokens; AppTheme provides AppThemeTokens.spacing. */
    @JvmField val LocalSpacing: ProvidableCompositionLocal<SpacingTokens> = staticCompositionLocalOf { AppThemeTokens.spacing }

    /** The app's extra text styles; AppTheme provides AppThemeTokens.typography. */
    @JvmField val LocalAppTypography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppThemeTokens.typography }
}
