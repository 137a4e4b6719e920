// The app theme's CompositionLocals.
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.tokens.SpacingTokens
import palette.BaseColors
import palette.ColorToken
import palette.Dimensions
import palette.Spacing
import palette.TextStyles
import palette.ThemeColors
import typography.AppTypography

object ThemeLocals {
    /** The spacing tokens; AppTheme provides AppThemeTokens.spacing. */
    @JvmField val LocalSpacing: ProvidableCompositionLocal<SpacingTokens> = staticCompositionLocalOf { AppThemeTokens.spacing }

    /** The app's extra text styles; AppTheme provides AppThemeTokens.typography. */
    @JvmField val LocalAppTypography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppThemeTokens.typography }

    /** Spacing small/medium/large (8, 16, 24 dp), from the spacing tokens in effect. */
    @JvmField val dimensions: ProvidableCompositionLocal<Dimensions> = compositionLocalWithComputedDefaultOf {
        val scale = LocalSpacing.currentValue.scale
        Dimensions(Spacing(scale.spacing2, scale.spacing4, scale.spacing6))
    }

    /** The palette of the current mode (light or dark), from the colours AppTheme provides. */
    @JvmField val colors: ProvidableCompositionLocal<ThemeColors> = compositionLocalWithComputedDefaultOf {
        ThemeColors(BaseColors(ColorToken(LocalColors.currentValue.palette.background)))
    }

    /** The text styles: the title is the app typography's emphasized style. */
    @JvmField val textStyles: ProvidableCompositionLocal<TextStyles> = compositionLocalWithComputedDefaultOf {
        TextStyles(LocalAppTypography.currentValue.emphasized)
    }
}
