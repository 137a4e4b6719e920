// The app's top bar and StateFlow observation, called from compiled composable bodies.
package toolbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.screens.RefreshingTopBar
import kotlinx.coroutines.flow.StateFlow
import nl.ns.mijnvertrektijd.R
import runtime.CompiledLibrary
import bridge.ComposableCall
import kotlin.coroutines.EmptyCoroutineContext

object Toolbars {
    /** StateFlow.collectAsState(): the flow's value as State, recomposing readers on each new value. */
    @JvmStatic fun <T> observe(flow: StateFlow<T>, composer: Composer): State<T> =
        CompiledLibrary.collectAsState(flow, EmptyCoroutineContext, composer, 0, 0)

    /**
     * The app's top bar: [title], a back arrow when [back] is given, and a refresh button when
     * [showRefresh], its icon turning while [refreshing]. No parameter has a default.
     */
    @JvmStatic fun TopBar(
        showRefresh: Boolean,
        refreshing: Boolean,
        refresh: () -> Unit,
        back: (() -> Unit)?,
        title: String,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ComposableCall.run(composer, 0) { AppTopBar(showRefresh, refreshing, refresh, back, title) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    showRefresh: Boolean,
    refreshing: Boolean,
    refresh: () -> Unit,
    back: (() -> Unit)?,
    title: String,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = modifier,
        navigationIcon = {
            if (back != null) {
                IconButton(onClick = back) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.toolbar_back))
                }
            }
        },
        // RefreshingTopBar composes its icon only while its first flag is set: that is "offer refresh" here.
        actions = { RefreshingTopBar(showRefresh, refreshing, refresh)(this) },
    )
}
