// Design system: theme.ThemeSizes.current(composer), the theme's text sizes as packed TextUnits (R8's form).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package theme

import androidx.compose.runtime.Composer

/** body: the body text's font size, packed (TextUnit.packedValue). */
class TextSizes(val body: Long)

object ThemeSizes {
    @JvmStatic fun current(composer: Composer): TextSizes =
        TextSizes(MaterialThemeValues.typography(composer).bodyLarge.fontSize.packedValue)
}
