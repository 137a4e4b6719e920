package design

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The design system's text variants: each is a base style the text's own style is merged onto. */
enum class TextVariant(val style: TextStyle) {
    BODY(TextStyle(fontSize = 16.sp, lineHeight = 24.sp)),
}
