// Design system in compiled form: buttons.Buttons.actionRow, a clickable link row with a leading and a trailing icon.
package buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import bridge.ComposableCall

/** An icon of an action row: a painter drawn in its own colours. */
class ActionIcon(val painter: Painter)

object Buttons {
    @JvmStatic fun icon(painter: Painter): ActionIcon = ActionIcon(painter)

    /**
     * A full-width row that calls [onClick]: [leading] icon, [text] in the primary colour, then
     * [trailing] icon. Bit i of [defaults] = parameter i takes its default; the defaulted
     * parameters (1, 2, 4, 5) are not used by any caller and are kept for the call's shape.
     * [destructive] shows the text in the error colour.
     */
    @JvmStatic fun actionRow(
        text: String,
        modifier: Modifier?,
        unused2: Any?,
        leading: ActionIcon?,
        unused4: Any?,
        unused5: Any?,
        trailing: ActionIcon?,
        destructive: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val rowModifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
        ComposableCall.run(composer, 0) {
            val colors = MaterialTheme.colorScheme
            Row(
                rowModifier.fillMaxWidth().clickable(role = Role.Button, onClick = onClick).padding(vertical = 12.dp),
                Arrangement.spacedBy(12.dp),
                Alignment.CenterVertically,
            ) {
                if (leading != null) Icon(leading.painter, null, Modifier.size(24.dp), tint = Color.Unspecified)
                Text(
                    text,
                    Modifier.weight(1f),
                    color = if (destructive) colors.error else colors.primary,
                    style = MaterialTheme.typography.bodyLarge,
                )
                if (trailing != null) Icon(trailing.painter, null, Modifier.size(24.dp), tint = Color.Unspecified)
            }
        }
    }
}
