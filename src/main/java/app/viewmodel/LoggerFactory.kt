package app.viewmodel

import kotlin.reflect.KClass
import app.logging.api.EventLoggerApi
import app.logging.api.AppLoggerApi

/**
 * The loggers of the app: the event logger, and the logger of a class (by Java or Kotlin class).
 */
interface LoggerFactory {
    fun getEventLogger(): EventLoggerApi
    fun getLogger(clazz: Class<*>): AppLoggerApi
    fun getLogger(klass: KClass<*>): AppLoggerApi
}
