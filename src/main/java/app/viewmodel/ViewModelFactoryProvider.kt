package app.viewmodel

import kotlin.reflect.KClass
import app.logging.api.EventLoggerApi as EventLogger
import app.logging.api.AppLoggerApi

/**
 * Three lookups: a default one, one by Java class, and one by Kotlin class.
 */
interface ViewModelFactoryProvider {
    fun getDefaultFactory(): EventLogger
    fun getFactoryByClass(clazz: Class<*>): AppLoggerApi
    fun getFactoryByKClass(klass: KClass<*>): AppLoggerApi
}
