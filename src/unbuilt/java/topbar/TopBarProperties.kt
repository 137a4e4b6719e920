/*
 * Holds the colors, dimensions and elevation of a top bar. The generated equals compares the nine
 * constructor properties, while the written-out hashCode and toString also include two fixed
 * integer constants, which toString shows as navigateBackIcon and logoIcon.
 */
package topbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import elevation.Elevation

data class TopBarProperties(
    val backgroundColor: Color,
    val foregroundColor: Color,
    val height: Dp,
    val elevation: Elevation,
    val horizontalPadding: Dp,
    val iconSize: Dp,
    val actionMinSize: Dp,
    val actionSpacing: Dp,
    val logoColor: Color
) {

    // The back and logo icons are fixed drawable resources; they only show up in hashCode and toString.
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + foregroundColor.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + horizontalPadding.hashCode()
        result = 31 * result + iconSize.hashCode()
        result = 31 * result + actionMinSize.hashCode()
        result = 31 * result + actionSpacing.hashCode()
        // The two constants are folded in after actionSpacing and before logoColor, matching their
        // place in toString. They are the same for every instance, so they shift the hash but
        // never tell instances apart, and equal instances still hash equally.
        result = 31 * result + 2131165406
        result = 31 * result + 2131165886
        result = 31 * result + logoColor.hashCode()
        return result
    }

    override fun toString(): String =
        "TopBarProperties(backgroundColor=$backgroundColor, foregroundColor=$foregroundColor, height=$height, " +
            "elevation=$elevation, horizontalPadding=$horizontalPadding, iconSize=$iconSize, " +
            "actionMinSize=$actionMinSize, actionSpacing=$actionSpacing, " +
            "navigateBackIcon=2131165406, logoIcon=2131165886, logoColor=$logoColor)"
}
