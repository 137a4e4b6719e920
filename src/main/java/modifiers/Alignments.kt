// Bridge: modifiers.Alignments / EmptyModifier -> Alignment values and the empty Modifier.
package modifiers

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
}

object EmptyModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}
