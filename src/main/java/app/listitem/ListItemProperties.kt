// The measures and colours of a design-system list row, as renderSettingRow builds them.
package app.listitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Holds a list row's sizes and colours: each size arrives as a plain number and becomes a Dp once,
 * at construction, while both colours are kept as given.
 */
class ListItemProperties(
    minHeight: Float,
    iconGap: Float,
    val dividerColor: Color,
    verticalPadding: Float,
    startPadding: Float,
    endPadding: Float,
    val subduedColor: Color,
    textGap: Float,
    iconSize: Int,
) {
    /**
     * Each Dp property shadows the constructor parameter of its name, so 56f becomes 56.dp.
     */
    val minHeight: Dp = minHeight.dp
    val iconGap: Dp = iconGap.dp
    val verticalPadding: Dp = verticalPadding.dp
    val startPadding: Dp = startPadding.dp
    val endPadding: Dp = endPadding.dp
    val textGap: Dp = textGap.dp
    /**
     * iconSize alone arrives as an Int.
     */
    val iconSize: Dp = iconSize.dp
}
