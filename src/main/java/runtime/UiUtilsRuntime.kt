// Bridge: the made-up runtime names of app/ui/util/UiUtils.kt -> the real Compose runtime.
@file:Suppress("NOTHING_TO_INLINE")

package runtime

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

// Made-up member names; some are functions where the real member is a property.
inline fun androidx.compose.runtime.Composer.skipping(): Boolean = skipping
inline fun androidx.compose.runtime.Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
inline fun androidx.compose.runtime.Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
inline fun androidx.compose.runtime.Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** `endRestartGroup()?.block = restart` = updateScope(restart) */
var ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException("write-only bridge")
    set(value) = updateScope(bridge.erased(value))

/** runtime.SkippableNodeUpdater(composer) = SkippableUpdater<ComposeUiNode>(composer), boxed. */
fun SkippableNodeUpdater(composer: androidx.compose.runtime.Composer): Any = SkippableUpdater(composer)

object ComposeRuntime {
    @JvmStatic fun invalidApplier() = CompiledLibrary.invalidApplier()

    /** Updater.set(value, setter): writes to the node only on insert or when the value changed. */
    @JvmStatic fun updateNode(setter: Function2<Any?, Any?, Unit>, composer: androidx.compose.runtime.Composer, value: Any?) =
        Composables.set(setter, composer, value)

    /** StateFlow.collectAsState() with the default context. */
    @JvmStatic fun <T> collectState(flow: StateFlow<T>, composer: androidx.compose.runtime.Composer): State<T> =
        bridge.RuntimeInternals.collectAsState(flow, composer)
}
