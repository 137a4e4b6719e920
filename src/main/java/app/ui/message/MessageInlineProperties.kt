/*
 * Groups the spacing, border, accent width and close-icon tint of an inline message into one
 * immutable value. MessageBorderDrawer reads leftAccentLineWidth from it to size and place the
 * accent line.
 */
package app.ui.message

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class MessageInlineProperties(
    val aroundPadding: PaddingValues,
    val border: BorderStroke,
    val leftAccentLineWidth: Dp,
    val paddingBetweenIconAndLabel: PaddingValues,
    val verticalHeightBetweenLabelAndSubtext: Dp,
    val paddingBetweenIconAndAction: PaddingValues,
    val verticalHeightBetweenLabelsAndAction: Dp,
    val paddingAroundAction: PaddingValues,
    val closableIconTint: Color,
)
