// The contents of the Meer screen's cards: the theme option model (ChooserOption) and the merged
// card-content lambda CardContent (kind 3: the account card with the logout button).

package G6

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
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

/** One option of a chooser, its label and the value it stands for. */
class ChooserOption(val label: String, val value: Boolean)

/** Card content by kind; kind 3 shows who is signed in ([text]) and the logout button. */
class CardContent(val text: String, val kind: Int, val onClick: Function0<Any?>) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            3 -> ComposableCall.run(composer, 0) { LogoutCard(text, onClick) }
            else -> throw IllegalArgumentException("G6.CardContent kind $kind")
        }
    }
}

@Composable
private fun LogoutCard(accountName: String, onLogout: Function0<Any?>) {
    Text(
        stringResource(R.string.meer_logged_in_as, accountName),
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp).testTag("account-name"),
        style = MaterialTheme.typography.bodyLarge,
    )
    TextButton(onClick = { onLogout() }, modifier = Modifier.padding(horizontal = 8.dp).testTag("logout-button")) {
        Text(stringResource(R.string.meer_logout))
    }
}
