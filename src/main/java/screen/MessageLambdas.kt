/*
 * Shows a screen message as a snackbar through a lambda object in compiled form. The caller
 * invokes it with a composer and changed flags. Kind 0 either skips or composes ScreenMessage with
 * the captured message.
 */
package screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bridge.ComposableCall
import message.MessageModel

/** Composable message content (an R8-merged lambda class, compiled form): kind 0 = [message] as a snackbar. */
class MessageLambdas(@JvmField val kind: Int, @JvmField val message: MessageModel?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        when (kind) {
            // A value of 2 under the 0xb mask means nothing changed and no recomposition is
            // forced.
            0 -> if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ComposableCall.run1(message, composer, 0) { message -> ScreenMessage(message) }
            }
            else -> throw IllegalArgumentException("MessageLambdas kind $kind")
        }
        return Unit
    }
}

@Composable
private fun ScreenMessage(message: MessageModel?) {
    // A null message draws nothing at all.
    if (message == null) return
    Snackbar(Modifier.padding(12.dp)) { Text(message.text) }
}
