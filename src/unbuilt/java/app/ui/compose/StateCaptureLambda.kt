/*
 * Wraps one of six composable calls as a function object that takes a composer and an int. On each
 * invoke it picks the call by variant and casts the captured state and content to that call's
 * types. It passes the stored changed flags with the lowest bit set, and it ignores the int
 * argument.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.navigation.Screen

class StateCaptureLambda(
    private val changed: Int,
    private val variant: Int,
    private val state: Any,
    private val content: Any
) : (Composer, Int) -> Unit {
    /**
     * Each variant casts state and content to different types. A caller passing the wrong pair for
     * its variant gets a ClassCastException during composition.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // Variants 0 to 4 each name a call; any other value, negative ones included, falls to
        // TextStyle.
        when (variant) {
            // Setting bit 1 turns a stored changed value of 6 into 7 before updateChangedFlags
            // adjusts it.
            0 -> InputStateHolder(state as InputState, content as (Composer, Int) -> Unit, composer, updateChangedFlags(changed or 1))
            1 -> ExpiredAuthenticationHandler(state as ExpiredAuthenticationNotifier, content as AuthContract, composer, updateChangedFlags(changed or 1))
            2 -> DienstBuilder(state as () -> Unit, content as (Any?) -> Unit, composer, updateChangedFlags(changed or 1))
            3 -> (state as IntroSequencePage).render(content as IntroSequenceState, composer, updateChangedFlags(changed or 1))
            4 -> ScreenSelector(state as Screen, content as (Any?) -> Unit, composer, updateChangedFlags(changed or 1))
            else -> TextStyle(state as String, content as StyleProperties, composer, updateChangedFlags(changed or 1))
        }
    }
}
