/*
 * Sends error-level log calls that carry a throwable to App Center crash reporting, tagged with
 * the app name, feature name, owning class name and log level. All other levels ignore their
 * message lambdas and never evaluate them.
 */
package app.analytics

import com.microsoft.appcenter.crashes.Crashes

import app.logging.api.AppLoggerApi

import app.compat.KeyStoreHolder

class CrashReporter(
    private val sdk: KeyStoreHolder,
    private val app: String,
    private val feature: String,
    private val owner: Class<*>,
) : AppLoggerApi {
    override fun verbose(message: () -> Any?) {}

    override fun error(message: () -> Any?) = error(null, message)

    override fun debug(message: () -> Any?) {}

    override fun info(message: () -> Any?) {}

    override fun notice(message: () -> Any?) {}

    override fun warn(message: () -> Any?) {}

    override fun critical(message: () -> Any?) {}

    override fun error(err: Throwable?, message: () -> Any?) = reportError("error", err)

    // Only reports when a throwable is present; plain messages are not sent.
    fun reportError(logLevel: String, err: Throwable?) {
        // Both error overloads pass "error" as the level, so that is the level value these calls
        // send.
        val metadata = mapOf(
            "app" to app,
            "feature" to feature,
            "cls" to owner.name,
            "logLevel" to logLevel,
        )
        err?.let { Crashes.trackError(err, metadata, null) }
    }
}
