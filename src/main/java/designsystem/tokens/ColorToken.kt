// A colour of the design system and its Compose colour.
package designsystem.tokens

import androidx.compose.ui.graphics.Color

class ColorToken(val value: Color)
