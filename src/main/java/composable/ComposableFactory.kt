// Bridge: composable.ComposableFactory.create(composer, key, block) = the runtime's remembered composable lambda.
package composable

import androidx.compose.runtime.Composer
import lambda.ComposableLambdas

object ComposableFactory {
    /** composableLambda(composer, key, tracked = true, block): `block` is a (Composer, Int) function. */
    @JvmStatic fun create(composer: Composer, key: Int, block: Any): Function2<Composer, Int, Any?> =
        ComposableLambdas.composableLambda(composer, key, block)
}
