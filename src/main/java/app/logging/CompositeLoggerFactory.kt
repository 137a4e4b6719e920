/*
 * Builds loggers that combine several factories: each request asks every wrapped factory, in list
 * order, for its logger and passes the gathered list to one EventLogger or AppLogger.
 */
package app.logging

import app.logging.api.AppLoggerApi
import app.logging.api.EventLoggerApi
import app.viewmodel.LoggerFactory
import kotlin.reflect.KClass

/**
 * Logger factory that combines the loggers of several factories.
 */
class CompositeLoggerFactory(loggers: ArrayList<LoggerFactory>) : LoggerFactory {

    val loggers: List<LoggerFactory> = loggers

    override fun getEventLogger(): EventLogger {
        return EventLogger(loggers.mapTo(ArrayList<EventLoggerApi>(loggers.size)) { it.getEventLogger() })
    }

    override fun getLogger(kClass: KClass<*>): AppLogger {
        // A KClass is turned into its Java class, so both overloads build the same list.
        return this.getLogger(kClass.java)
    }

    override fun getLogger(jClass: Class<*>): AppLogger {
        return AppLogger(loggers.mapTo(ArrayList<AppLoggerApi>(loggers.size)) { it.getLogger(jClass) })
    }

}
