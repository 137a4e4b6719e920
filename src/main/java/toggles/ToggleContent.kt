// The TGV-proef toggle row (the content of the panel's framed block), as a compiled composable (Composer, changed).
package toggles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import bridge.ComposableCall
import bridge.erased
import nl.ns.mijnvertrektijd.R

/**
 * The label and a switch showing [checked]; a click anywhere on the row calls [onCheckedChange]
 * (a (Boolean) -> Unit) with the opposite value.
 */
class ToggleContent(
    private val onCheckedChange: Function1<Nothing, Any?>,
    private val checked: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val onChange = erased<(Boolean) -> Unit>(onCheckedChange)
        ComposableCall.run(composer, 0) { TgvToggleRow(checked, onChange) }
    }
}

@Composable
private fun TgvToggleRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange),
        Arrangement.spacedBy(16.dp),
        Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.tgv_proef_toggle), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        // The row takes the clicks; the switch only shows the state.
        Switch(checked = checked, onCheckedChange = null)
    }
}
