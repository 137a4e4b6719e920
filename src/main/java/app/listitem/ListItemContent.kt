// The content of a design-system list row: leading icon, the label with its texts below it, and
// the trailing icon.
package app.listitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.icon.DecorativePainterItem
import bridge.ComposableCall

/**
 * Row body for a list item; the fields hold what was captured when the row was built, and invoke
 * draws them inside the caller's RowScope.
 */
class ListItemRowContent(
    val icon: DecorativePainterItem?,
    val dims: ListItemProperties,
    val trailing: G5.IconConfig?,
    val label: CharSequence,
    val primaryText: CharSequence?,
    val highlighted: Boolean,
    val secondaryText: CharSequence?,
    val tertiaryText: CharSequence?,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The incoming changed value is not forwarded; ComposableCall.run gets the composer, 0,
        // and a lambda that calls Content with the row scope as receiver.
        ComposableCall.run(composer, 0) { scope.Content() }
    }

    @Composable
    private fun RowScope.Content() {
        if (icon != null) {
            Icon(icon.painter(), icon.contentDescription(), Modifier.size(dims.iconSize), tint = dims.subduedColor)
            // The gap after the leading icon uses startPadding and is added only when an icon
            // exists.
            Spacer(Modifier.width(dims.startPadding))
        }
        // weight(1f) gives the text column all width the icons leave over, pushing the trailing
        // icon to the row's end.
        Column(Modifier.weight(1f).padding(vertical = dims.verticalPadding)) {
            // Only the label turns bold when highlighted; a null weight keeps the style's own
            // weight.
            Text(label.toString(), style = MaterialTheme.typography.bodyLarge, fontWeight = if (highlighted) FontWeight.Bold else null)
            // Null texts are dropped while order stays primary, secondary, tertiary, so with only
            // secondaryText set the column shows two lines: label, then secondaryText.
            listOfNotNull(primaryText, secondaryText, tertiaryText).forEach {
                Text(it.toString(), style = MaterialTheme.typography.bodyMedium, color = dims.subduedColor)
            }
        }
        if (trailing != null) {
            // The trailing icon is spaced by iconGap and added only when trailing is set.
            Spacer(Modifier.width(dims.iconGap))
            Icon(trailing.painter(), trailing.contentDescription(), Modifier.size(dims.iconSize), tint = dims.subduedColor)
        }
    }
}
