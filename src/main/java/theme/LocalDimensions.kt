// The app's named layout distances as a CompositionLocal, taken from the spacing scale.
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.tokens.SpacingTokens

/** Gaps between lines of text, between blocks of content, and around elements. */
class Measurements(val textSpacing: Dp, val contentSpacing: Dp, val elementSpacing: Dp)

/** The app's dimensions, read as `LocalDimensions.current.measurements`. */
class AppDimensions(val measurements: Measurements) {
    constructor(spacing: SpacingTokens) : this(
        Measurements(
            textSpacing = spacing.scale.spacing2.dp,
            contentSpacing = spacing.scale.spacing4.dp,
            elementSpacing = spacing.scale.spacing6.dp,
        )
    )
}

/** The same in every mode, so the default (from AppThemeTokens.spacing) serves. */
val LocalDimensions: ProvidableCompositionLocal<AppDimensions> = staticCompositionLocalOf { AppDimensions(AppThemeTokens.spacing) }
