package app.logging.api

/** Tracks named events with metadata; logEvent and logError are the same events without or with an error. */
interface EventLoggerApi {
    fun trackEvent(eventName: String, vararg metadata: Pair<String, Any?>)

    fun logEvent(eventName: String) = trackEvent(eventName)
    fun logError(eventName: String, error: Throwable) = trackEvent(eventName, "error" to error.toString())
}
