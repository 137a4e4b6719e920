// The restart lambda of ComposeUtils.renderWithResources (the Meer screen's card).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package C6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposeUtils

/** kind 2 = renderWithResources(content) */
class CardRestart(val changed: Int, val kind: Int, val content: Function3<Any?, Any?, Any?, Any?>) : (Composer, Int) -> Unit {
    /**
     * The Int that Compose passes in is ignored; the flags captured in changed at construction are
     * used instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Only kind 2 is handled, and any other kind throws IllegalArgumentException naming that
        // kind.
        when (kind) {
            // Bit 0 is ORed into the stored flags before updateChangedFlags, so changed = 6
            // becomes 7.
            2 -> ComposeUtils.renderWithResources(content, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("C6.CardRestart kind $kind")
        }
    }
}
