// refresh.ResumeAction: the TGV-proef screen's ON_RESUME action (app/di/DeferredAction kind 8): reload the status.
package refresh

import kotlinx.coroutines.launch
import settings.SettingsViewModel
import settings.loadTgvStatus

class ResumeAction(
    private val kind: Int,
    private val payload: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> {
                val viewModel = payload as SettingsViewModel
                // The stored "TgvStatus" is read again, so a change made elsewhere shows on return.
                viewModel.dispatchScope.launch { loadTgvStatus(viewModel) }
            }
            // Only UiUtils.renderScreen creates a ResumeAction, with kind 8; the other kinds are those of
            // another version's app/di/DeferredAction, which is not built and which nothing here creates.
            else -> throw IllegalStateException("ResumeAction kind $kind: only kind 8 is created here; the others are app/di/DeferredAction's, which is not built")
        }
    }
}
