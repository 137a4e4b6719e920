/*
 * Collects a diagnostics report and uploads it. collectDiagnostics dumps the app's logcat output
 * through a child process, puts a header with the battery-optimization and notification-permission
 * states before those lines, and sends the list through the HTTP client. The outcome is reduced to
 * DiagnosticsStatus: Done after a 200 response, Failed after an ApiException or any other status.
 */
package app.dienst

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import app.data.http.ApiHttpClient
import app.logging.AppLogger
import app.logging.api.AppLoggerApi
import java.io.BufferedReader
import network.ApiException
import java.io.InputStreamReader

class DiagnosticsCollector(
    private val httpClient: ApiHttpClient, logger: AppLogger, context: Application
) {
    private val logger: AppLoggerApi = logger
    private val context: Context = context

    suspend fun collectDiagnostics(): DiagnosticsStatus {
        // With -d, logcat prints the buffered entries and exits, so the read loop reaches end of
        // stream; the filter keeps one tag at every level and silences all other tags in the main,
        // system and crash buffers.
        val process = Runtime.getRuntime().exec("logcat -d nl.ns.mijnvertrektijd:* *:S -b main -b system -b crash")
        val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
        val logLines = mutableListOf<String>()

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val permissionGranted = context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED

        logLines += "-------------------------------------------"
        logLines += "Battery optimizations ignored: ${powerManager.isIgnoringBatteryOptimizations(context.packageName)}"
        logLines += "Notification permission granted: $permissionGranted"
        logLines += "-------------------------------------------"

        var line: String?
        do {
            line = bufferedReader.readLine()
            // Empty lines are skipped; only null, the end of the output, stops the loop.
            if (!line.isNullOrEmpty()) {
                logLines += line
            }
        } while (line != null)
        bufferedReader.close()
        process.destroy()

        if (logLines.isEmpty()) {
            return DiagnosticsStatus.Done
        }

        val result = try {
            httpClient.sendDiagnostics(logLines)
        } catch (e: ApiException) {
            // No answer from the backend (no connection): a failed upload, shown as such, instead
            // of an exception that ends the screen's coroutine scope and the app.
            logger.error(e) { "Sending diagnostics failed." }
            return DiagnosticsStatus.Failed
        }
        if (result.response.code != 200) {
            logger.severe(ApiErrorMessage(result, 1))
            return DiagnosticsStatus.Failed
        }
        return DiagnosticsStatus.Done
    }
}
