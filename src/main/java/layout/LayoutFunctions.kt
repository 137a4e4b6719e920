// Bridge: layout.LayoutFunctions.materializerOf = the Layout expansion's modifierMaterializerOf (Kotlin-internal).
package layout

import androidx.compose.ui.Modifier
import runtime.CompiledLibrary

object LayoutFunctions {
    /** modifierMaterializerOf(modifier) as an erased Function3; a null modifier is the empty one. */
    @JvmStatic fun materializerOf(modifier: Modifier?): Function3<Any?, Any?, Any?, Any?> =
        CompiledLibrary.materializerOf(modifier ?: Modifier)
}
