// The restart lambda of the TGV-proef panel's sections (UiUtils.renderFooterSection kind 5, renderContentSection kind 6).
package settings

import androidx.compose.runtime.Composer
import app.ui.util.UiUtils
import runtime.RestartFlags

class SectionRestart(
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is set so the rerun call is forced.
        val flags = RestartFlags.update(changed or 1)
        when (kind) {
            5 -> UiUtils.renderFooterSection(flags, composer)
            else -> UiUtils.renderContentSection(flags, composer)
        }
    }
}
