// The Meer screen's "send debug log" click: launches settings.sendDebugLog in the
// screen's coroutine scope, which uploads the log and shows the result in the snackbar.
package B

import androidx.compose.material3.SnackbarHostState
import app.dienst.DiagnosticsCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.sendDebugLog

class SendDebugLogClick(val scope: CoroutineScope, val logService: DiagnosticsCollector, val snackbarHostState: SnackbarHostState) : () -> Unit {
    override fun invoke() {
        scope.launch { sendDebugLog(logService, snackbarHostState) }
    }
}
