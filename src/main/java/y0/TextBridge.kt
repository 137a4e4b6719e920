@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle's synthetic default constructor as R8 left it: eight of its 24 parameters plus the
 * default mask (bit i set = parameter i of the full constructor takes its default). The kept
 * positions are color (bit 0), fontSize (1), fontWeight (2), fontFamily (5), an Int that no call
 * sets, lineHeight (17) and lineHeightStyle (20); a clear bit elsewhere is not bridged.
 */
fun textStyleWithMask(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    unused: Int,
    lineHeight: Long,
    lineHeightStyle: LineHeightStyle?,
    mask: Int,
): TextStyle {
    val given = mask.inv() and 0xFFFFFF
    require(given and KEPT.inv() == 0) { "TextStyle parameters ${Integer.toBinaryString(given)} not bridged" }
    fun has(bit: Int) = given and (1 shl bit) != 0
    return TextStyle(
        color = if (has(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (has(1)) TextUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (has(2)) fontWeight else null,
        fontFamily = if (has(5)) fontFamily else null,
        lineHeight = if (has(17)) TextUnit(lineHeight) else TextUnit.Unspecified,
        lineHeightStyle = if (has(20)) lineHeightStyle else null,
    )
}

private const val KEPT = (1 shl 0) or (1 shl 1) or (1 shl 2) or (1 shl 5) or (1 shl 17) or (1 shl 20)
