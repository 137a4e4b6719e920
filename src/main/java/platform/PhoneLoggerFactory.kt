/*
 * Implements LoggerFactory for one app name: each call builds a new event logger or class logger
 * carrying that name and the fixed device type "Phone", and the KClass overload passes its Java
 * class.
 */
package platform

import app.logging.api.AppLoggerApi
import app.logging.api.EventLoggerApi
import app.logging.EventLogger
import app.logging.AppLogger as ClassAppLogger
import app.viewmodel.LoggerFactory
import kotlin.reflect.KClass

class PhoneLoggerFactory(val app: String) : LoggerFactory {

    val deviceType: String = "Phone"

    override fun getEventLogger(): EventLoggerApi =
        EventLogger(app, deviceType)

    override fun getLogger(type: Class<*>): AppLoggerApi =
        ClassAppLogger(app, deviceType, type)

    override fun getLogger(kClass: KClass<*>): AppLoggerApi =
        ClassAppLogger(app, deviceType, kClass.java)
}
