/*
 * Stores the arguments of a text composable so that call can be replayed as a (Composer, Int)
 * lambda. Variant 0 replays MessageText, and any other value replays UiUtils.renderText; both use
 * the stored text, modifier and defaultMask.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TextContentLambda(
    private val text: CharSequence,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaultMask: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unused: Int) {
        when (variant) {
            0 -> {
                // ORing in the low bit before updateChangedFlags sets the force flag that Compose
                // uses when it replays a restartable call, so the call is not skipped as
                // unchanged.
                val flags = updateChangedFlags(changed or 1)
                app.ui.compose.MessageText(text, modifier, composer, flags, defaultMask)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                UiUtils.renderText(text, modifier, composer, flags, defaultMask)
            }
        }
    }
}
