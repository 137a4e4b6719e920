// The Meer screen's light/dark chooser card content: one selectable row per option.
package t7

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import bridge.ComposableCall
import nl.ns.mijnvertrektijd.R

/**
 * Column content for the chooser card in compiled lambda form: it holds the options, the current
 * mode and the erased setter, and composes them when the card invokes it.
 */
class ThemeChooserContent(val options: List<G6.ChooserOption>, val darkmode: Boolean, val onSetDarkmode: Function1<Any?, Any?>) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The column scope and the changed flags are not read; the rows are always composed from the
     * fields.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        ComposableCall.run(composer, 0) { Chooser(options, darkmode, onSetDarkmode) }
    }
}

@Composable
private fun Chooser(options: List<G6.ChooserOption>, darkmode: Boolean, onSetDarkmode: Function1<Any?, Any?>) {
    Text(
        stringResource(R.string.meer_theme_title),
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.titleSmall,
    )
    // An option is selected when its Boolean value equals darkmode; a true value tags the row
    // theme-dark and a false one theme-light.
    options.forEach { option ->
        val selected = option.value == darkmode
        // The whole row is the click target. Clicking the row that is already selected does
        // nothing; any other row passes its option's value to onSetDarkmode.
        Row(
            Modifier.fillMaxWidth()
                .testTag(if (option.value) "theme-dark" else "theme-light")
                .selectable(selected, role = Role.RadioButton) { if (!selected) onSetDarkmode(option.value) }
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onClick is null, so the radio button only shows the state and the row's selectable
            // handles the click.
            RadioButton(selected = selected, onClick = null)
            Text(option.label, Modifier.padding(start = 8.dp))
        }
    }
}
