// The restart lambda of ComposeUtils.renderButton (the send-log card).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o7

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposeUtils

/** kind 5 = renderButton(onClick) */
class ButtonRestart(val onClick: Function0<Any?>, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Recomposition calls this with its own flags, which are ignored; the changed flags captured
     * at creation are reused.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Only kind 5 is handled; any other kind throws.
        when (kind) {
            // Bit 0 of the changed flags forces renderButton to compose again instead of skipping.
            5 -> ComposeUtils.renderButton(onClick, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("o7.ButtonRestart kind $kind")
        }
    }
}
