package app.logging.api

/** Tracks named events with metadata; logError is such an event with an error. */
interface EventLoggerApi {
    fun trackEvent(eventName: String, vararg metadata: Pair<String, Any?>)

    fun logError(eventName: String, error: Throwable) = trackEvent(eventName, "error" to error.toString())
}
