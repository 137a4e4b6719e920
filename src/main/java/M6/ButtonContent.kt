// The merged button-content lambda of the Meer screen (kind 2: the "send debug log" button).

package M6

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bridge.ComposableCall
import nl.ns.mijnvertrektijd.R

/**
 * Button content picked by kind: only kind 2 draws anything, a text button that calls onClick.
 */
class ButtonContent(val kind: Int, val onClick: Function0<Any?>) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The column scope and changed are not read.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            2 -> ComposableCall.run(composer, 0) { SendLogButton(onClick) }
            else -> throw IllegalArgumentException("M6.ButtonContent kind $kind")
        }
    }
}

@Composable
private fun SendLogButton(onClick: Function0<Any?>) {
    // onClick is wrapped in a new lambda because TextButton takes a () -> Unit, and this drops the
    // Any? that onClick returns.
    TextButton(onClick = { onClick() }, modifier = Modifier.padding(horizontal = 8.dp).testTag("send-log-button")) {
        // The label is read through stringResource, so it follows the current locale's
        // meer_send_debug_log string.
        Text(stringResource(R.string.meer_send_debug_log))
    }
}
