package app.logging

import app.logging.api.AppLoggerApi
import support.StringSupplier
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Logger used for messages in the app.
 *
 * @property delegate JDK logger that writes the messages, or the list of loggers to forward them to.
 * @property mode 1 when [delegate] is a JDK logger, 0 when it is a list of loggers.
 */
class AppLogger  : AppLoggerApi {

    val delegate: Any
    val mode: Int

    /**
     * Create an instance of AppLogger.
     *
     * @param app Name of the app.
     * @param feature Name of feature that uses this instance of AppLogger to write
     * log statements to.
     * @param clazz Class whose canonical name is added to the logger name.
     */
    constructor(app: String, feature: String, clazz: Class<*>) {
        // The canonical name is null for anonymous and local classes, which makes the logger name
        // end in ":null".
        this.delegate = Logger.getLogger("$app:$feature:${clazz.canonicalName}")
        this.mode = 1
    }

    constructor( loggers:ArrayList<AppLoggerApi>) {
        this.delegate = loggers
        this.mode = 0
    }

    override fun error(error: Throwable?, action: () -> Any?) {
        // Mode 1 logs at SEVERE with the throwable attached. Mode 0 returns after forwarding, so
        // each child logs once.
        when  (mode) {
            1 ->  delegate as Logger
            else -> {
                return  (delegate as List<AppLoggerApi>).forEach {
                    it.error(error,action)
                }
            }

        }.log(
            Level.SEVERE,
            error,
            StringSupplier(
                action,
                0
        ))
    }


    /**
     * This is an alias for warning; both branches are the same, and the mode is decided inside
     * warning.
     */
    override fun warn(action: () -> Any?) {
        when (mode) {
            1 -> warning(action)
            else -> warning(action)
        }
    }

    /**
     * This is an alias for debug, so it logs at FINE.
     */
    override fun verbose(action: () -> Any?) {
        when (mode) {
            1 -> debug(action)
            else -> debug(action)
        }
    }

    /**
     * This is error without a throwable, logged at SEVERE.
     */
    override fun severe(action: () -> Any?) {
        when (mode) {
            1 -> error(null, action)
            else -> error(null, action)
        }
    }

    override fun warning(action: () -> Any?) {
        when (mode) {
            // The message lambda is passed on rather than invoked here.
            1 ->   (delegate as Logger).log(Level.WARNING, null as Throwable?, StringSupplier(
                action,
                2
            ))
            else -> {
                return  (delegate as List<AppLoggerApi>).forEach {
                    it.warning(action)
                }
            }
        }

    }


    /**
     * This is an alias for info, logged at INFO.
     */
    override fun information(action: () -> Any?) {
        when (mode) {
            1 -> info(action)
            else -> info(action)
        }
    }

    /**
     * FINE is below INFO, so whether it is written depends on the logger's level.
     */
    override fun debug(action: () -> Any?) {
        when (mode) {
            1 ->        (delegate as Logger).log(
            Level.FINE,
            null as Throwable?,
            StringSupplier(
                action,
                1
            )
        )
            else -> {
                return  (delegate as List<AppLoggerApi>).forEach {
                    it.debug(action)
                }
            }
        }
    }
    override fun info(action: () -> Any?) {
        when (mode) {
            1 -> (delegate as Logger).log(Level.INFO, null as Throwable?, StringSupplier(
                action,
                3
            ))
            else -> {
                return  (delegate as List<AppLoggerApi>).forEach {
                    it.info (action)
                }
            }
        }
    }


}
