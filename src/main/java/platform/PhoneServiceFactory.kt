package platform

import app.logging.api.AppLoggerApi
import app.logging.api.EventLoggerApi
import app.logging.EventLogger
import app.logging.AppLogger as ClassAppLogger
import app.viewmodel.ViewModelFactoryProvider
import kotlin.reflect.KClass

/**
 * Every logger it creates is tagged with the app name and the fixed "Phone" device type.
 */
class PhoneServiceFactory(val app: String) : ViewModelFactoryProvider {

    val deviceType: String = "Phone"

    override fun getDefaultFactory(): EventLoggerApi =
        EventLogger(app, deviceType)

    override fun getFactoryByClass(type: Class<*>): AppLoggerApi =
        ClassAppLogger(app, deviceType, type)

    /**
     * Delegates to the Java class of the KClass.
     */
    override fun getFactoryByKClass(kClass: KClass<*>): AppLoggerApi =
        ClassAppLogger(app, deviceType, kClass.java)
}
