// app.diagnostics.UploadResult: the name sendDebugLog gives the debug-log outcome (DiagnosticsStatus); Success = Done.
package app.diagnostics

import app.dienst.DiagnosticsStatus

object UploadResult {
    @JvmField val Success = DiagnosticsStatus.Done
    @JvmField val Failed = DiagnosticsStatus.Failed
}
