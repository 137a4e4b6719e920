// The values of the app theme, built from the design-token types in app.theme.tokens.
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.tokens.BrandColors
import app.theme.tokens.ConstantLongToken
import app.theme.tokens.DefinedColor
import app.theme.tokens.ElevatedTokens
import app.theme.tokens.SituationTokens
import app.theme.tokens.SpacingAccessibilityTokens
import app.theme.tokens.SpacingScaleTokens
import app.theme.tokens.SpacingTokens
import typography.AppTypography

/** The colour tokens of one mode: brand, surfaces by elevation, content on them, and errors. */
class ModeColors(
    val brand: BrandColors,
    val onBrandPrimary: DefinedColor,
    val onBrandSecondary: DefinedColor,
    val surface: ElevatedTokens,
    val content: DefinedColor,
    val subtleContent: DefinedColor,
    val error: SituationTokens,
    val onError: DefinedColor,
)

/**
 * The token sets of the app theme. Light and dark have the same shape, and colorScheme picks one
 * by mode and maps it onto Material's colour roles.
 */
object AppThemeTokens {
    /** Spacing scale in dp: half = 2, then 4 per step (1 = 4, 4 = 16, 8 = 32, ...). */
    @JvmField val spacing = SpacingTokens(
        SpacingScaleTokens(2f, 4f, 8f, 12f, 16f, 20f, 24f, 32f, 40f, 48f, 56f, 64f, 80f, 96f, 128f),
        SpacingAccessibilityTokens(48f, 8f),
    )

    /**
     * Only the weight is set, so text merged with this style keeps its own size, colour and other
     * attributes.
     */
    @JvmField val typography = AppTypography(emphasized = TextStyle(fontWeight = FontWeight.SemiBold))

    /**
     * Colours are written as 0xAARRGGBB literals. The brand colours become ConstantLongToken
     * through token, and the rest become anonymous DefinedColor objects through defined; both hold
     * Compose's packed colour value.
     */
    @JvmField val light = ModeColors(
        brand = BrandColors(primary = token(0xFF003082), secondary = token(0xFFFFC917)),
        onBrandPrimary = defined(0xFFFFFFFF),
        onBrandSecondary = defined(0xFF070721),
        surface = ElevatedTokens(defined(0xFFFFFFFF), defined(0xFFF0F0F2), defined(0xFFE6E6E9)),
        content = defined(0xFF070721),
        subtleContent = defined(0xFF5A5A6E),
        error = SituationTokens(defined(0xFFDB0029), defined(0xFFB80022), defined(0xFF94001B), defined(0xFFFDE6EA)),
        onError = defined(0xFFFFFFFF),
    )

    /**
     * The fields are the same as in light, so colorScheme can read either one without checking the
     * mode again.
     */
    @JvmField val dark = ModeColors(
        brand = BrandColors(primary = token(0xFFFFC917), secondary = token(0xFF6C8BD9)),
        onBrandPrimary = defined(0xFF070721),
        onBrandSecondary = defined(0xFF070721),
        surface = ElevatedTokens(defined(0xFF121218), defined(0xFF1E1E28), defined(0xFF0A0A10)),
        content = defined(0xFFF0F0F2),
        subtleContent = defined(0xFFB4B4C3),
        error = SituationTokens(defined(0xFFFF6B80), defined(0xFFFF8A9B), defined(0xFFFFA8B5), defined(0xFF4A0F1A)),
        onError = defined(0xFF070721),
    )

    /** Material's colour scheme of a mode, from its tokens. */
    @JvmStatic fun colorScheme(darkTheme: Boolean): ColorScheme {
        val tokens = if (darkTheme) dark else light
        // The base scheme supplies every role not overridden below, such as tertiary, using
        // Material's default for the mode.
        val base = if (darkTheme) darkColorScheme() else lightColorScheme()
        // Several roles share one token. Background, surface and surfaceContainerLow take the
        // resting surface; surfaceVariant, surfaceContainer and surfaceContainerHigh take the
        // raised one; surfaceDim takes the sunken one; and outline takes the subtle content
        // colour.
        return base.copy(
            primary = tokens.brand.primary.color(),
            onPrimary = tokens.onBrandPrimary.color(),
            secondary = tokens.brand.secondary.color(),
            onSecondary = tokens.onBrandSecondary.color(),
            background = tokens.surface.restingColor.color(),
            onBackground = tokens.content.color(),
            surface = tokens.surface.restingColor.color(),
            onSurface = tokens.content.color(),
            surfaceVariant = tokens.surface.raisedColor.color(),
            onSurfaceVariant = tokens.subtleContent.color(),
            surfaceContainer = tokens.surface.raisedColor.color(),
            surfaceContainerLow = tokens.surface.restingColor.color(),
            surfaceContainerHigh = tokens.surface.raisedColor.color(),
            surfaceDim = tokens.surface.sunkenColor.color(),
            outline = tokens.subtleContent.color(),
            error = tokens.error.color(),
            onError = tokens.onError.color(),
            errorContainer = tokens.error.subtleColor.color(),
        )
    }

    /**
     * toInt keeps the low 32 bits, so 0xFF003082 becomes a negative Int with the same ARGB bits.
     * Color(Int) reads that Int as an sRGB colour, and its ULong value is stored bit for bit as a
     * Long.
     */
    private fun packed(argb: Long): Long = Color(argb.toInt()).value.toLong()

    private fun token(argb: Long) = ConstantLongToken(packed(argb))

    private fun defined(argb: Long): DefinedColor {
        val packedValue = packed(argb)
        // Each call creates a new object whose value is the packed colour computed once above.
        return object : DefinedColor {
            override val value: Long = packedValue
        }
    }

    /**
     * toULong reverses the Long conversion in packed, so the Color rebuilt here equals the one
     * that packed built.
     */
    private fun DefinedColor.color() = Color(value.toULong())

    private fun app.theme.tokens.LongToken.color() = Color(value.toULong())
}
