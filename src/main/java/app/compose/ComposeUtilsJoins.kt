// Joins for the compiled-form members of ComposeUtils: the composable lambdas they build are
// ComposableLambda values, handed on as the erased Function3 (E5.f_2); and Modifier.then (R8 name j)
// with a modifier that may be null.
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import bridge.erased

/** renderWithResources with the ComposableLambda that R.f_2.b returns. */
fun ComposeUtils.Companion.renderWithResources(content: ComposableLambda, composer: Composer, changed: Int) =
    renderWithResources(erased<E5.f_2>(content), composer, changed)

/** l_2.j = Modifier.then; a null modifier adds nothing. */
fun Modifier.j(other: Modifier?): Modifier = if (other == null) this else then(other)
