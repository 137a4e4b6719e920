// app.finalize.FinalizeSection, which settings/SettingsSwitchContent renders for its kinds other
// than 0 and 1, is in no file of this app, and no code here creates those kinds (the Meer screen
// makes kind 0, the TGV-proef panel kind 1): rendering one fails loudly.
package app.finalize

import androidx.compose.runtime.Composer

object FinalizeSection {
    fun render(value: Boolean, onFinalized: () -> Unit, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException(
            "SettingsSwitchContent kinds other than 0 and 1 render app.finalize.FinalizeSection, which no file of this app holds; no code here creates them"
        )
}
