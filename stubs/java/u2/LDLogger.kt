// Stand-in for the LaunchDarkly Android SDK (not served): the SDK's logger over a log channel.
// Levels: 1 debug, 2 info, 3 warn, 4 error (LaunchDarklyInit logs info as 2 and warnings as 3).
package u2

import logging.LogChannel

class LDLogger(@JvmField val channel: LogChannel) {

    /** Warning. */
    fun warn(message: String) {
        if (channel.isEnabled(WARN)) channel.logObject(WARN, message)
    }

    /** Error, "{}" in [format] filled with [arg]. */
    fun error(format: String, arg: Any?) {
        if (channel.isEnabled(ERROR)) channel.logMessage(arg, format, ERROR)
    }

    /** Debug. */
    fun debug(message: Any?) {
        if (channel.isEnabled(DEBUG)) channel.logObject(DEBUG, message)
    }

    companion object {
        const val DEBUG = 1
        const val INFO = 2
        const val WARN = 3
        const val ERROR = 4
    }
}
