// Bridge: semantics.Semantics.semantics(modifier, mergeDescendants, properties) -> Modifier.semantics.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics as realSemantics

object Semantics {
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.realSemantics(mergeDescendants, properties)
}
