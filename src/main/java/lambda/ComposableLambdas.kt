// Bridge: lambda.ComposableLambdas.composableLambda(composer, key, block) -> the runtime's remembered composable lambda.
package lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda as realComposableLambda

object ComposableLambdas {
    /** composableLambda(composer, key, tracked = true, block): `block` is a (Composer, Int) function. */
    @JvmStatic fun composableLambda(composer: Composer, key: Int, block: Any): Function2<Composer, Int, Any?> =
        realComposableLambda(composer, key, true, block)
}
