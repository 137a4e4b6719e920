/*
 * Replays one of three switch-related composables as a (Composer, Int) lambda from captured
 * arguments. Each public constructor sets a variant, puts its distinctive argument in the shared
 * value slot and puts its Boolean in checked. invoke computes the forced flags once and then
 * dispatches: variant 0 to SwitchLabel, 1 to ResourceUtils.SwitchButton, and anything else to
 * ListItemText.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ToggleLambda private constructor(
    private val variant: Int,
    private val value: Any,
    private val checked: Boolean,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit {

    /**
     * The enabled argument is stored in the checked slot, so in variant 0 it reaches SwitchLabel's
     * Boolean parameter.
     */
    constructor(
        label: String,
        modifier: Modifier?,
        enabled: Boolean,
        changed: Int,
        defaultMask: Int
    ) : this(0, label, enabled, modifier, changed, defaultMask)

    /**
     * The callback is stored in value and cast back to (Boolean) -> Unit when variant 1 is
     * invoked.
     */
    constructor(
        checked: Boolean,
        modifier: Modifier?,
        onCheckedChange: (Boolean) -> Unit,
        changed: Int,
        defaultMask: Int
    ) : this(1, onCheckedChange, checked, modifier, changed, defaultMask)

    constructor(
        text: CharSequence,
        checked: Boolean,
        modifier: Modifier?,
        changed: Int,
        defaultMask: Int
    ) : this(2, text, checked, modifier, changed, defaultMask)

    override fun invoke(composer: Composer, unused: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (variant) {
            0 -> SwitchLabel(value as String, modifier, checked, composer, flags, defaultMask)
            1 -> ResourceUtils.SwitchButton(checked, modifier, value as (Boolean) -> Unit, composer, flags, defaultMask)
            else -> ListItemText(value as CharSequence, checked, modifier, composer, flags, defaultMask)
        }
    }
}
