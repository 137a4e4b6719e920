/*
 * Holds one Boolean value and an untyped callback, and on invocation picks a renderer by kind: 0
 * is the theme chooser, 1 the settings panel, and any other value FinalizeSection. Every path sets
 * the lowest bit of changedFlags and passes it through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.ComposeUtils
import app.finalize.FinalizeSection
import app.ui.util.UiUtils

class SettingsSwitchContent(
    val value: Boolean,
    val callback: Function<*>,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Builds the kind 1 variant, the settings panel, from a (Boolean) -> Unit callback.
     */
    constructor(
        callback: (Boolean) -> Unit,
        value: Boolean,
        changedFlags: Int,
    ) : this(value, callback, changedFlags, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The callback must take one Boolean for kinds 0 and 1 and no argument otherwise, or the
        // cast fails.
        when (kind) {
            0 -> {
                val onSetDarkmode = callback as (Boolean) -> Unit
                ComposeUtils.renderThemeChooser(updateChangedFlags(changedFlags or 1), onSetDarkmode, composer, value)
            }
            1 -> {
                val onTgvChange = callback as (Boolean) -> Unit
                UiUtils.renderSettingsPanel(updateChangedFlags(changedFlags or 1), onTgvChange, composer, value)
            }
            else -> {
                val onFinalized = callback as () -> Unit
                val updatedChanged = updateChangedFlags(changedFlags or 1)
                FinalizeSection.render(value, onFinalized, composer, updatedChanged)
            }
        }
    }
}
