// The restart lambda of the TGV-proef panel's sections (UiUtils.renderFooterSection kind 5, renderContentSection kind 6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package settings

import androidx.compose.runtime.Composer
import app.ui.util.UiUtils
import androidx.compose.runtime.updateChangedFlags

class SectionRestart(
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is set so the rerun call is forced.
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            5 -> UiUtils.renderFooterSection(flags, composer)
            else -> UiUtils.renderContentSection(flags, composer)
        }
    }
}
