// Bridge: measure.LayoutMaterializers = the Layout expansion's modifier materializer (library-internal).
package measure

import androidx.compose.ui.Modifier

object LayoutMaterializers {
    @JvmStatic fun materializerOf(modifier: Modifier): Function3<Any?, Any?, Any?, Any?> =
        runtime.CompiledLibrary.materializerOf(modifier)
}
