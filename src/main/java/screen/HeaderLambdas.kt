/*
 * Draws a screen's top bar through a lambda object in compiled form: the caller invokes it with a
 * composer and changed flags, and kind selects the content. For kind 0, invoke skips the group
 * when nothing changed; otherwise it composes ScreenHeader with the captured header through
 * ComposableCall.run1. A null header draws nothing.
 */
package screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import bridge.ComposableCall

/** Composable top-bar content (an R8-merged lambda class, compiled form): kind 0 = the bar for [header]. */
class HeaderLambdas(@JvmField val kind: Int, @JvmField val header: HeaderModel?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        when (kind) {
            // Masking with 0xb keeps the force bit and the argument's change bits. For example,
            // changed 2 gives 2, so the group is skipped when the composer is skipping; changed 3,
            // which has the force bit set, gives 3 and composes.
            0 -> if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ComposableCall.run1(header, composer, 0) { header -> ScreenHeader(header) }
            }
            else -> throw IllegalArgumentException("HeaderLambdas kind $kind")
        }
        // Function2 must return a value, so Unit is returned for every kind that does not throw.
        return Unit
    }
}

/** Title row with an optional back arrow ("navigate-back"); nothing without a header. */
@Composable
private fun ScreenHeader(header: HeaderModel?) {
    if (header == null) return
    Row(
        Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val onBack = header.onBack
        // The back button is drawn only when onBack is set; the title comes right after it either
        // way.
        if (onBack != null) {
            IconButton(onClick = onBack, modifier = Modifier.testTag("navigate-back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Terug")
            }
        }
        Text(header.title, Modifier.padding(horizontal = 12.dp), style = MaterialTheme.typography.titleLarge)
    }
}
