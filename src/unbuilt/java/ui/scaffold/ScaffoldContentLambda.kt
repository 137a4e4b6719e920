/*
 * Wraps the six scaffold slot composables and a changed-flags value in a (Composer, Int) function
 * that, when invoked, forwards them all to renderStateHolder.
 */
package ui.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ui.components.renderStateHolder

class ScaffoldContentLambda(
    private val topBar: @Composable () -> Unit,
    private val content: @Composable (PaddingValues) -> Unit,
    private val snackbar: @Composable () -> Unit,
    private val bottomBar: @Composable () -> Unit,
    private val bottomSheet: @Composable (Int) -> Unit,
    private val overlay: @Composable () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored and the captured flags are passed instead, with their lowest bit
     * set and run through updateChangedFlags.
     */
    override fun invoke(composer: Composer, unused: Int) {
        renderStateHolder(
            topBar,
            content,
            snackbar,
            bottomBar,
            bottomSheet,
            overlay,
            composer,
            updateChangedFlags(changed or 0b01),
        )
    }
}
