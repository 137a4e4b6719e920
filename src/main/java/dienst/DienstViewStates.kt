// The Dienst tab's loading state and the watch picker of the synchronisation screen.
package dienst

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.dienst2.SearchStatus
import app.ui.ComposeContentFunction
import com.google.android.gms.wearable.Node

/** The user's dienst has not been fetched yet. */
data object Loading : SearchStatus()

/**
 * The watches of [state] to choose from, with the chosen one shown; choosing one hands its node to
 * [onSelectWearable]. It is the root composable's picker (kind 8: "Kies je horloge").
 */
@Composable
fun WearableSelector(
    state: SearchStatus,
    onSelectWearable: (Node) -> Unit,
) {
    ComposeContentFunction(state, 8, onSelectWearable).invoke(currentComposer, 0)
}
