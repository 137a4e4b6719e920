// The restart lambda of app/ui/util/UiUtils.renderScreen (kind 3), as the runtime calls it (Composer, Int).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package hosts

import androidx.compose.runtime.Composer
import app.ui.util.UiUtils
import androidx.compose.runtime.updateChangedFlags
import settings.SettingsViewModel

/**
 * kind selects the restarted function and the payload's type: 3 reruns renderScreen with the view
 * model. Kind 4 is the restart of UiUtils.setupWindowContent (with the window), which stays out of
 * the build (src/unbuilt) and alone creates that kind: any kind but 3 fails loudly.
 */
class HostRestart(
    private val changed: Int,
    private val kind: Int,
    private val payload: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is set so the rerun call is forced.
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            3 -> UiUtils.renderScreen(payload as SettingsViewModel, composer, flags)
            else -> throw IllegalStateException("HostRestart kind $kind: only UiUtils.setupWindowContent, which is not built, creates kinds other than 3")
        }
    }
}
