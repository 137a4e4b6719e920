// Bridge: measure.LayoutMaterializer = the Layout expansion's modifier materializer (library-internal).
package measure

import androidx.compose.ui.Modifier

object LayoutMaterializer {
    /** modifierMaterializerOf(modifier): (SkippableUpdater, Composer, changed) -> Unit, erased. */
    @JvmStatic fun modifierMaterializerOf(modifier: Modifier): Function3<Any?, Any?, Any?, Any?> =
        runtime.CompiledLibrary.materializerOf(modifier)
}
