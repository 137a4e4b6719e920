// Root-package object, not package fonts: a fonts/ class folder would hide Robolectric's fonts/ resources (issue 15).
// Design system: fonts.FontStyles.regular, the body text's font (family and size, no weight), in compiled form.
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import theme.MaterialThemeValues

object fonts {
    object FontStyles {
        /** The theme's body font and size; the weight is left to the style it is merged into. */
        @JvmStatic fun regular(composer: Composer): TextStyle {
            val body = MaterialThemeValues.typography(composer).bodyLarge
            return TextStyle(fontFamily = body.fontFamily, fontSize = body.fontSize)
        }
    }
}
