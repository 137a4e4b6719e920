// Calls source-level @Composable code from compiled-form code (explicit composer and changed).
@file:Suppress("UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composable

/**
 * After the Compose compiler's lowering a `@Composable () -> Unit` value IS a
 * `(Composer, Int) -> Unit`, so an erased cast and a plain call run it under the given composer.
 * Never cast a Compose lambda with `as (A, B, C) -> R`: Kotlin checks the arity of the first
 * FunctionN interface it finds, which is 2 for ComposableLambdaImpl. The lambda captures its
 * arguments, so it gets changed = 0 and opens its own restart group.
 */
object ComposableCall {
    @JvmStatic fun run(composer: Composer, content: @Composable () -> Unit) {
        erased<(Composer, Int) -> Unit>(content)(composer, 0)
    }
}

/** Unchecked cast without a function-arity check. */
fun <T> erased(value: Any?): T = value as T
