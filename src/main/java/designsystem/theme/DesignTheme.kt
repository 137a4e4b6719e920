// The design system's theme as the Dienst screens read it (LocalColors, LocalSpacing,
// LocalTypography, fontSizes), taken from the Material colour scheme that theme.AppTheme sets.
package designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import designsystem.spacing.SpacingSizes
import designsystem.spacing.spacingSizes
import designsystem.tokens.ColorToken

/** A text colour role. */
class TextColor(val color: Color)

/**
 * The body colour is the one bodyTextStyle reads.
 */
class TextColors(val heading: TextColor, val body: TextColor)

/**
 * Holds a ColorToken, not a Color; read value for the Compose colour.
 */
class SubtleBackgrounds(val primary: ColorToken)

class BackgroundColors(val subtle: SubtleBackgrounds)

class DesignColors(val text: TextColors, val background: BackgroundColors)

object LocalColors {
    /** Headings in onSurface, body text in onSurfaceVariant, subtle backgrounds in primaryContainer. */
    val current: DesignColors
        /**
         * Rebuilt on each read from MaterialTheme.colorScheme, so it follows the current scheme,
         * for example after a dark-mode switch. Each read creates new objects, so results are not
         * identical between reads.
         */
        @Composable @ReadOnlyComposable get() {
            val scheme = MaterialTheme.colorScheme
            return DesignColors(
                text = TextColors(TextColor(scheme.onSurface), TextColor(scheme.onSurfaceVariant)),
                background = BackgroundColors(SubtleBackgrounds(ColorToken(scheme.primaryContainer))),
            )
        }
}

class Spacing(val sizes: SpacingSizes)

object LocalSpacing {
    val current: Spacing
        /**
         * Wraps the same spacingSizes() values, so LocalSpacing.current.sizes.l is 16 dp.
         */
        @Composable @ReadOnlyComposable get() = Spacing(spacingSizes())
}

class FontWeights(val bold: FontWeight, val regular: FontWeight)

class Typography(val weights: FontWeights)

object LocalTypography {
    /**
     * Built once: bold is FontWeight.Bold (700) and regular is FontWeight.Normal (400).
     */
    private val typography = Typography(FontWeights(FontWeight.Bold, FontWeight.Normal))

    val current: Typography
        @Composable @ReadOnlyComposable get() = typography
}

class FontSizes(val heading: TextUnit, val body: TextUnit)

/**
 * Heading is 20 sp and body is 16 sp; the body size matches TextVariant.BODY's 16 sp font size.
 */
private val sizes = FontSizes(heading = 20.sp, body = 16.sp)

/**
 * Like spacingSizes, this returns one shared instance with no CompositionLocal behind it.
 */
@Composable
@ReadOnlyComposable
fun fontSizes(): FontSizes = sizes
