/*
 * Uploads diagnostics through the DiagnosticsCollector, then reports the outcome in a snackbar and
 * suspends until the snackbar call returns.
 */
package settings

import app.dienst.DiagnosticsCollector
import app.diagnostics.UploadResult
import ui.feedback.MessageKind
import androidx.compose.material3.SnackbarHostState
import ui.scaffold.SnackbarMessage

suspend fun sendDebugLog(logRepository: DiagnosticsCollector, snackbarHostState: SnackbarHostState) {
    // Any result other than UploadResult.Success takes the error branch, which shows its message
    // with MessageKind.Error.
    val isSuccess = logRepository.collectDiagnostics() == UploadResult.Success
    if (isSuccess) {
        val message = SnackbarMessage("Foutopsporing verzonden.", MessageKind.Default)
        snackbarHostState.showSnackbar(message)
        return
    } else {
        val message = SnackbarMessage("Onbekende fout opgetreden bij het versturen.", MessageKind.Error)
        snackbarHostState.showSnackbar(message)
    }
}
