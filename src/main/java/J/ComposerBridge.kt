// Bridge: obfuscated compose-runtime names (package J) -> the real runtime.
@file:Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "ClassName", "FunctionName")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package J

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/** J.o_2 = Composer (the code only ever calls it through the interface). */
typealias o_2 = Composer

/** J.c_2 = Applier: the `composer.a !is J.c_2` check of the inline Layout expansion. */
typealias c_2 = Applier<*>

/** J.W_2 = MutableState (read and written through `.value`). */
typealias W_2 = MutableState<Any?>

/** J.a0_2 = MutableFloatState: `k(v)` writes, `j()` reads the float. */
typealias a0_2 = MutableFloatState

/** J.w0_2 = SkippableUpdater: `w0_2(composer)` is the updater handed to the modifier materializer. */
typealias w0_2 = SkippableUpdater<Any?>

// Member names of the obfuscated ComposerImpl, as extensions.
inline fun Composer.U(key: Int) = startReplaceableGroup(key)
/** ComposerImpl.end(isNode): end(false) = endReplaceableGroup, end(true) = endNode. */
inline fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
inline fun Composer.B(): Boolean = skipping
inline val Composer.O: Boolean get() = inserting
inline fun Composer.P() = skipToGroupEnd()
inline val Composer.P: Int get() = compoundKeyHash
inline fun Composer.K(): Any? = rememberedValue()
inline fun Composer.g0(value: Any?) = updateRememberedValue(value)
inline fun Composer.g(value: Any?): Boolean = changed(value)
inline fun <T> Composer.m(local: CompositionLocal<T>): T = consume(local)
inline fun Composer.p(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.X() = startReusableNode()
inline fun <T> Composer.o(noinline factory: () -> T) = createNode(factory)
inline fun Composer.j0() = useNode()
/** ComposerImpl.a = its applier */
inline val Composer.a: Applier<*> get() = applier

/** MutableFloatState setter and getter under their R8 names. */
inline fun MutableFloatState.k(value: Float) {
    floatValue = value
}

inline fun MutableFloatState.j(): Float = floatValue

/** J.k_2.a = Composer.Empty */
object k_2 {
    @JvmField val a: Any = Composer.Empty
}

/** J.q_2 = ComposablesKt / Updater / SnapshotStateKt grab-bag. */
object q_2 {
    /** invalidApplier() */
    @JvmStatic fun G() = bridge.RuntimeInternals.invalidApplier()

    /** Updater.set(value, setter), as the library's set-impl does it. */
    @JvmStatic fun S(setter: Function2<Any?, Any?, Unit>, composer: Composer, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    /** StateFlow.collectAsState() */
    @JvmStatic fun <T> w(flow: StateFlow<T>, composer: Composer): State<T> =
        bridge.RuntimeInternals.collectAsState(flow, composer)

    /** mutableStateOf(value, policy) */
    @JvmStatic fun <T> L(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}

/** J.Q_2.p = structuralEqualityPolicy(). */
object Q_2 {
    @JvmField
    val p: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
