// A text entry of a screen: the style its text is drawn with.
package screens

import androidx.compose.ui.text.TextStyle

data class TextItem(val style: TextStyle)
