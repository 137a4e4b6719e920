// Bridge: style.TextAppearance(...) = TextStyle's R8-shortened default constructor (the same one as y0.textStyleWithMask).
package style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle

/** TextStyle(color, fontSize, fontWeight, fontFamily, ..., lineHeight, lineHeightStyle, mask): see y0.textStyleWithMask. */
fun TextAppearance(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    unused: Int,
    lineHeight: Long,
    lineHeightStyle: LineHeightStyle?,
    mask: Int,
): TextStyle = y0.textStyleWithMask(color, fontSize, fontWeight, fontFamily, unused, lineHeight, lineHeightStyle, mask)
