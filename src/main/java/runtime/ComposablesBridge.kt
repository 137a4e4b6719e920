// Bridge: the made-up "runtime" names that compiled composable bodies use -> the real Compose runtime.
@file:Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")

package runtime

import bridge.erased
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf as realMutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias Composer = androidx.compose.runtime.Composer

/** The decompiled code casts its composer argument to ComposerImpl; the interface is enough. */
typealias ComposerImpl = androidx.compose.runtime.Composer

typealias Applier<N> = androidx.compose.runtime.Applier<N>

typealias State<T> = androidx.compose.runtime.State<T>

/** `end(isNode)`: closes a node (endNode) or a replaceable group (endReplaceableGroup). */
inline fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** SkippableUpdater(composer), boxed, as the materializer of the Layout expansion receives it. */
fun SkippableUpdater(composer: Composer): Any = androidx.compose.runtime.SkippableUpdater<Any?>(composer)

object EqualityPolicy {
    /** structuralEqualityPolicy() */
    @JvmField val structural: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** Top-level runtime functions under one made-up name. */
object Composables {
    @JvmStatic fun invalidApplier() = CompiledLibrary.invalidApplier()

    /** Updater.set(value, setter): writes to the node only on insert or when the value changed. */
    @JvmStatic fun set(setter: Function2<Any?, Any?, Unit>, composer: Composer, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>) = realMutableStateOf(value, policy)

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
