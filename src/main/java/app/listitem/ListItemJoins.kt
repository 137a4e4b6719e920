// Joins for the app/listitem restart lambdas: the ComposeUtils member that OptionalContentLambda
// kind 1 calls, declared in this package.
package app.listitem

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils

/**
 * ComposeUtils.renderToggle stays out of the build (src/unbuilt): it draws a selectable card from
 * design-system pieces (P6.*) that no file holds. OptionalContentLambda kind 1 is its restart, and
 * renderToggle alone creates that kind, so this name only fails loudly.
 */
fun ComposeUtils.Companion.renderToggle(enabled: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, mask: Int): Unit =
    throw UnsupportedOperationException("OptionalContentLambda kind 1 reruns ComposeUtils.renderToggle, which is not built and alone creates that kind")
