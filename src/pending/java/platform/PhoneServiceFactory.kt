package platform

import logger.AppLoggerApi
import logger.EventLogger
import app.logging.AppLogger
import logging.ClassAppLogger
import app.viewmodel.ViewModelFactoryProvider
import kotlin.reflect.KClass

/**
 * Every logger it creates is tagged with the app name and the fixed "Phone" device type.
 */
class PhoneServiceFactory(val app: String) : ViewModelFactoryProvider {

    val deviceType: String = "Phone"

    override fun getDefaultFactory(): EventLogger =
        AppLogger(app, deviceType)

    override fun getFactoryByClass(type: Class<*>): AppLoggerApi =
        ClassAppLogger(app, deviceType, type)

    /**
     * Delegates to the Java class of the KClass.
     */
    override fun getFactoryByKClass(kClass: KClass<*>): AppLoggerApi =
        ClassAppLogger(app, deviceType, kClass.java)
}
