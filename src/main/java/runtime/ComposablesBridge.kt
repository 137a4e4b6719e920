// Bridge: the made-up "runtime" names that compiled composable bodies use -> the real Compose runtime.
@file:Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")

package runtime

import bridge.erased
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** `end(isNode)`: closes a node (endNode) or a replaceable group (endReplaceableGroup). */
inline fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** Top-level runtime functions under one made-up name. */
object Composables {
    /** LaunchedEffect(key) { block() } */
    @JvmStatic fun LaunchedEffect(block: suspend CoroutineScope.() -> Unit, composer: Composer, key: Any?) =
        CompiledLibrary.launchedEffect(key, erased(block), composer, 0)

    /**
     * Flow.collectAsState(initial, context); a null context is the default (EmptyCoroutineContext).
     * The trailing flags of the R8-shortened call are not the callee's parameter states, so the
     * runtime compares the arguments itself (changed = 0).
     */
    @JvmStatic fun <T> collectAsState(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, flags: Int): State<T> =
        CompiledLibrary.collectAsState(flow, initial, context ?: EmptyCoroutineContext, composer, 0, 0)
}
