@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package style

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Colours of a design-system banner: its container and the text and icons on it. */
data class BannerStyle(val containerColor: Color, val contentColor: Color) {
    /** The banner's text style (compiled form): the ambient text style in [contentColor]. */
    fun textStyle(composer: Composer): TextStyle =
        composer.consume(LocalTextStyle).merge(TextStyle(color = contentColor))
}
