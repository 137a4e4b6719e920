// Joins for the compiled-form members of ComposeUtils: the composable lambdas they build are
// ComposableLambda values, handed on as the erased Function3; and Modifier.then with a modifier
// that may be null.
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import bridge.erased

/** renderWithResources with the ComposableLambda that composableLambda returns. */
fun ComposeUtils.Companion.renderWithResources(content: ComposableLambda, composer: Composer, changed: Int) =
    renderWithResources(erased<Function3<Any?, Any?, Any?, Any?>>(content), composer, changed)

/** Modifier.then; a null modifier adds nothing. */
fun Modifier.thenIfNotNull(other: Modifier?): Modifier = if (other == null) this else then(other)
