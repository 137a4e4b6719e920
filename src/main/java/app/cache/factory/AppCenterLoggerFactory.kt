/*
 * Supplies the app's loggers. Each call builds a new reporter with its own KeyStoreHolder, the app
 * name and the fixed platform "Phone". Event loggers also get the metadata, and class loggers get
 * the class.
 */
package app.cache.factory

import app.analytics.AnalyticsReporter
import app.analytics.CrashReporter
import app.compat.KeyStoreHolder
import app.logging.api.AppLoggerApi
import app.logging.api.EventLoggerApi
import app.viewmodel.LoggerFactory
import kotlin.reflect.KClass

class AppCenterLoggerFactory(val app: String, appMetadata: LinkedHashMap<String, String>) :
    LoggerFactory {

    val platform = "Phone"
    /**
     * Exposed as a read-only Map, but it is the same LinkedHashMap passed in, so its insertion
     * order is kept.
     */
    val appMetadata: Map<String, String> = appMetadata

    override fun getEventLogger(): EventLoggerApi {
        return AnalyticsReporter(KeyStoreHolder(26), app, platform, appMetadata)
    }

    override fun getLogger(clazz: Class<*>): AppLoggerApi {
        return CrashReporter(KeyStoreHolder(26), app, platform, clazz)
    }

    override fun getLogger(klass: KClass<*>): AppLoggerApi {
        return getLogger(klass.java)
    }

}
