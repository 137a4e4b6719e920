package app.cache.factory

import app.analytics.AnalyticsReporter
import app.analytics.CrashReporter
import app.compat.KeyStoreHolder
import app.logging.api.AppLoggerApi
import app.logging.api.EventLoggerApi as EventLogger
import app.viewmodel.ViewModelFactoryProvider
import kotlin.reflect.KClass

/**
 * Every logger built here carries this app name and the fixed platform "Phone".
 */
class PhoneAppCacheFactory(val app: String, appMetadata: LinkedHashMap<String, String>) :
    ViewModelFactoryProvider {

    val platform = "Phone"
    val appMetadata: Map<String, String> = appMetadata

    override fun getDefaultFactory(): EventLogger {
        // Each call builds a new reporter with its own KeyStoreHolder; nothing is cached between
        // calls.
        return AnalyticsReporter(KeyStoreHolder(26), app, platform, appMetadata)
    }

    override fun getFactoryByClass(modelClass: Class<*>): AppLoggerApi {
        return CrashReporter(KeyStoreHolder(26), app, platform, modelClass)
    }

    override fun getFactoryByKClass(modelClass: KClass<*>): AppLoggerApi {
        // Delegates to the Class overload, so both lookups yield the same reporter type.
        return getFactoryByClass(modelClass.java)
    }

}
