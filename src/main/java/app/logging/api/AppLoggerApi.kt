package app.logging.api

/**
 * The app logger. Every level takes a message supplier, so a message is only built when it is
 * written. Implementations write at least verbose, debug, info, warn and error; the other names
 * that callers use are the same levels.
 */
interface AppLoggerApi {
    fun verbose(message: () -> Any?)
    fun debug(message: () -> Any?)
    fun info(message: () -> Any?)
    fun warn(message: () -> Any?)
    fun error(error: Throwable?, message: () -> Any?)

    fun trace(message: () -> Any?) = verbose(message)
    fun log(message: () -> Any?) = info(message)
    fun information(message: () -> Any?) = info(message)
    fun notice(message: () -> Any?) = info(message)
    fun warning(message: () -> Any?) = warn(message)
    fun error(message: () -> Any?) = error(null, message)
    fun severe(message: () -> Any?) = error(null, message)
    fun critical(message: () -> Any?) = error(null, message)
}
