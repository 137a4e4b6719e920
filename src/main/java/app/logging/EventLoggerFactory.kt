package app.logging

import app.logging.api.AppLoggerApi
import app.logging.api.EventLoggerApi
import app.viewmodel.ViewModelFactoryProvider
import kotlin.reflect.KClass

/**
 * Logger factory that combines the loggers of several factories.
 */
class EventLoggerFactory(loggers: ArrayList<ViewModelFactoryProvider>) : ViewModelFactoryProvider {

    val loggers: List<ViewModelFactoryProvider> = loggers

    override fun getDefaultFactory(): EventLogger {
        // Each call builds a new list-mode logger with one child per provider, in provider order.
        return EventLogger(loggers.mapTo(ArrayList<EventLoggerApi>(loggers.size)) { it.getDefaultFactory() })
    }

    override fun getFactoryByKClass(kClass: KClass<*>): AppLogger {
        // Goes through the Java class so both lookups give the same result.
        return this.getFactoryByClass(kClass.java)
    }

    override fun getFactoryByClass(jClass: Class<*>): AppLogger {
        return AppLogger(loggers.mapTo(ArrayList<AppLoggerApi>(loggers.size)) { it.getFactoryByClass(jClass) })
    }

    /** The same lookup under the name the root composable uses. */
    fun forClass(jClass: Class<*>): AppLogger = getFactoryByClass(jClass)

    /** The same lookup under the name FirebaseMessagingServiceImpl uses. */
    fun getLogger(jClass: Class<*>): AppLogger = getFactoryByClass(jClass)

}
