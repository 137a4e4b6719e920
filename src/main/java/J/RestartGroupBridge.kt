// Bridge: more obfuscated compose-runtime names (package J) for the compiled-form Meer screen:
// restart groups, the changed checks by type, the restart-scope setter and rememberCoroutineScope's pieces.
@file:Suppress("NOTHING_TO_INLINE", "ClassName", "FunctionName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

inline fun Composer.V(key: Int): Composer = startRestartGroup(key)
inline fun Composer.v(): ScopeUpdateScope? = endRestartGroup()
inline fun Composer.h(value: Boolean): Boolean = changed(value)
inline fun Composer.f(value: Long): Boolean = changed(value)
inline fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** RecomposeScopeImpl.d (its block field): `scope.d = restartLambda` = updateScope(restartLambda). */
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("write-only bridge")
    set(value) = updateScope(bridge.erased(value))

/** q_2.A(composer) = createCompositionCoroutineScope(EmptyCoroutineContext, composer) (rememberCoroutineScope's inside). */
fun q_2.A(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

/** J.y_2 = CompositionScopedCoroutineScopeCanceller: cancels the scope when it leaves the composition. */
typealias y_2 = CompositionScopedCoroutineScopeCanceller

/** y_2.d = its coroutineScope */
inline val CompositionScopedCoroutineScopeCanceller.d: CoroutineScope get() = coroutineScope
