package app.logging

import app.logging.api.EventLoggerApi
import java.util.logging.Logger

/**
 * Logger used for tracking events in the app.
 *
 * @property delegate JDK logger that writes the events, or the list of loggers to forward them to.
 * @property mode 1 when [delegate] is a JDK logger, 0 when it is a list of loggers.
 */
class EventLogger : EventLoggerApi {

    val delegate: Any
    val mode: Int

    /**
     * Create an instance of EventLogger.
     *
     * @param app Name of the app.
     * @param feature Name of feature that uses this instance of EventLogger to write
     * log statements to.
     */
    constructor(app: String, feature: String) {
        // Loggers created with the same app and feature share one JDK logger.
        this.delegate = Logger.getLogger("$app:$feature")
        this.mode = 1
    }

    constructor(listLoggers: ArrayList<EventLoggerApi>) {
        this.delegate = listLoggers
        this.mode = 0
    }

    override fun trackEvent(eventName: String, vararg metadata: Pair<String, Any?>) {
        // In mode 1 this yields the Logger and info is called on it. In mode 0 the forEach returns
        // early, so info is never reached and each child logs the event once.
        when (mode) {
            1 -> delegate as Logger
            else -> {
                return (delegate as List<EventLoggerApi>).forEach {
                    it.trackEvent(eventName, *metadata)
                }
            }
        }.info("$eventName: ${mapOf(*metadata)}")
    }


}
