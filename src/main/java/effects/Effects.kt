// Design system: effects.Effects, the body text's line style, in compiled form.
package effects

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import theme.MaterialThemeValues

object Effects {
    /** The line height and letter spacing of the theme's body text, to merge into a text style. */
    @JvmStatic fun lineStyle(composer: Composer): TextStyle {
        val body = MaterialThemeValues.typography(composer).bodyLarge
        return TextStyle(lineHeight = body.lineHeight, letterSpacing = body.letterSpacing)
    }
}
