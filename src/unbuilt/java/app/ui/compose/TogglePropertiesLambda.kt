/*
 * Stores the arguments of a ResourceUtils.SwitchThumb call and replays it as a (Composer, Int)
 * lambda, using the stored changed flags with the force bit set and ignoring the Int passed in.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TogglePropertiesLambda(
    private val properties: ToggleProperties,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unused: Int) {
        val flags = updateChangedFlags(changed or 1)
        ResourceUtils.SwitchThumb(properties, checked, enabled, modifier, composer, flags, defaultMask)
    }
}
