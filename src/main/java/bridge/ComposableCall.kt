@file:Suppress("UNCHECKED_CAST")

package bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Erased cast. Do NOT write `x as (A, B, C) -> R` on a Compose lambda: Kotlin compiles a cast to a
 * function type as TypeIntrinsics.beforeCheckcastToFunctionOfArity, which takes the arity of the
 * FIRST FunctionN interface it finds; ComposableLambdaImpl implements Function2..Function21, so it
 * reports arity 2 and every cast to arity != 2 throws ClassCastException at run time.
 */
fun <T> erased(value: Any?): T = value as T

/**
 * Lets compiled-form Kotlin code (explicit composer/changed) call source @Composable code.
 * After the Compose compiler's lowering a `@Composable (P1..Pn) -> R` value IS a
 * `(P1..Pn, Composer, Int) -> R`, so an (erased) cast and a plain call do it.
 *
 * - [run]: capturing lambda, no parameters. Pass changed = 0.
 * - [run1]..[run2]: non-capturing lambda whose parameters are the callee's, so the caller's
 *   `changed` bits keep their meaning (slot i = parameter i).
 */
object ComposableCall {
    @JvmStatic fun run(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        erased<(Composer, Int) -> Unit>(content)(composer, changed)

    @JvmStatic fun <A> run1(a: A, composer: Composer, changed: Int, content: @Composable (A) -> Unit) =
        erased<(A, Composer, Int) -> Unit>(content)(a, composer, changed)

    @JvmStatic fun <A, B> run2(a: A, b: B, composer: Composer, changed: Int, content: @Composable (A, B) -> Unit) =
        erased<(A, B, Composer, Int) -> Unit>(content)(a, b, composer, changed)

    /** A value-returning composable (stringResource, painterResource, ...): changed = 0. */
    @JvmStatic fun <T> value(composer: Composer, content: @Composable () -> T): T =
        erased<(Composer, Int) -> T>(content)(composer, 0)
}
