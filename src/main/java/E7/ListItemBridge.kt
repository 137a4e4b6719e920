// The design system's list row composable (app.compose.ListItem) as compiled code calls it, on E7.j.
// E7.j is an R8 grab-bag whose object stubs/ declares (LaunchDarkly's part); its Compose member is an
// extension.
package E7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ListItem
import app.listitem.ListItemProperties
import app.listitem.ListItemState
import bridge.ComposableCall

/** ListItem(modifier, state, title, onClick, dims, enabled, content) */
fun j.listItem(
    modifier: Modifier?, state: ListItemState, title: String, onClick: Function0<Any?>?, dims: ListItemProperties,
    enabled: Boolean, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
) {
    ComposableCall.run(composer, 0) { ListItem(modifier ?: Modifier, state, title, onClick, dims, enabled, content) }
}
