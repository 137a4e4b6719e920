/*
 * Keeps an action, its flags and a variant selector so the screen can be called again; each
 * invocation forwards the action with recomputed flags.
 */
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart callback: re-renders the screen selected by variant with the captured action
class ActionDispatcher(
    val action: () -> Unit,
    val flags: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(composer: Composer, changed: Int) {
        // Variants 1 and 2 make the same call, and values outside 0–4 take the last branch; the
        // changed argument is ignored.
        when (variant) {
            0 -> C2.b_2.d(action, composer, updateChangedFlags(flags or 1))
            1 -> G5.a_2.i(action, composer, updateChangedFlags(flags or 1))
            2 -> G5.a_2.i(action, composer, updateChangedFlags(flags or 1))
            3 -> G5.a_2.j(action, composer, updateChangedFlags(flags or 1))
            4 -> C2.b_2.l(action, composer, updateChangedFlags(flags or 1))
            else -> H2.a_2.c(action, composer, updateChangedFlags(flags or 1))
        }
    }
}
