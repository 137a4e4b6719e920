// refresh.ResumeAction: the TGV-proef screen's ON_RESUME action (app/di/DeferredAction kind 8): reload the status.
package refresh

import kotlinx.coroutines.launch
import settings.SettingsViewModel

class ResumeAction(
    private val kind: Int,
    private val payload: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> {
                val viewModel = payload as SettingsViewModel
                // The stored "TgvStatus" is read again, so a change made elsewhere shows on return.
                viewModel.scope.launch { viewModel.loadStatus() }
            }
            else -> throw IllegalStateException("ResumeAction kind $kind is not joined")
        }
    }
}
