package settings

import app.dienst.DiagnosticsCollector
import app.diagnostics.UploadResult
import ui.feedback.MessageKind
import ui.scaffold.SnackbarController
import ui.scaffold.SnackbarMessage

suspend fun sendDebugLog(logRepository: DiagnosticsCollector, messageChannel: SnackbarController) {
    // Any result other than UploadResult.Success shows the error snackbar, not only explicit
    // failures.
    val isSuccess = logRepository.collectDiagnostics() == UploadResult.Success
    if (isSuccess) {
        // Both messages are shown to the user as written, in Dutch.
        val message = SnackbarMessage("Foutopsporing verzonden.", MessageKind.Default)
        messageChannel.showSnackbar(message)
        return
    } else {
        val message = SnackbarMessage("Onbekende fout opgetreden bij het versturen.", MessageKind.Error)
        messageChannel.showSnackbar(message)
    }
}
