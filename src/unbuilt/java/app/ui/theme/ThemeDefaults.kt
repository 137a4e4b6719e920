/*
 * Defines one shared typography value: a font family built from six weight-and-style font entries,
 * combined with the font size, weight and line-height settings read from ThemeTokens.typography.
 */
package app.ui.theme

import app.theme.tokens.FontFamilyTokens
import app.theme.tokens.TypographyTokens
import com.launchdarkly.sdk.android.F_2
import fonts.FontFamilySpec
import fonts.FontWeightSpec
import typography.ThemeTokens

/**
 * As a Kotlin object, ThemeDefaults builds textStyles once, when the object is first accessed, and
 * the JvmField exposes that same instance to every caller.
 */
object ThemeDefaults {
    // Font resources: regular, medium and bold weights, each upright (0) and italic (1).
    @JvmField
    val textStyles = TypographyTokens(
        FontFamilyTokens(
            FontFamilySpec(
                listOf(
                    F_2.h(2131230720, FontWeightSpec.Regular, 0),
                    F_2.h(2131230721, FontWeightSpec.Regular, 1),
                    F_2.h(2131230722, FontWeightSpec.Medium, 0),
                    F_2.h(2131230723, FontWeightSpec.Medium, 1),
                    F_2.h(2131230724, FontWeightSpec.Bold, 0),
                    F_2.h(2131230725, FontWeightSpec.Bold, 1)
                )
            )
        ),
        fontSize = ThemeTokens.typography.fontSize,
        fontWeight = ThemeTokens.typography.fontWeight,
        lineHeight = ThemeTokens.typography.lineHeight,
    )
}
