// Semantics of the app bar's row: one traversal group, so screen readers read its items together.
package accessibility

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

object RowSemantics {
    @JvmField val properties: SemanticsPropertyReceiver.() -> Unit = { isTraversalGroup = true }
}
