// Stand-in for the LaunchDarkly Android SDK (not served): the SDK's logger over a log channel `d`.
// Levels: 1 debug, 2 info, 3 warn, 4 error (LaunchDarklyInit logs info as 2 and warnings as 3).
package u2

import logging.Logger2

class i(@JvmField val d: Logger2) {

    /** Warning. */
    fun L(message: String) {
        if (d.isEnabled(WARN)) d.logObject(WARN, message)
    }

    /** Error, "{}" in [format] filled with [arg]. */
    fun B(format: String, arg: Any?) {
        if (d.isEnabled(ERROR)) d.logMessage(arg, format, ERROR)
    }

    /** Debug. */
    fun x(message: Any?) {
        if (d.isEnabled(DEBUG)) d.logObject(DEBUG, message)
    }

    companion object {
        const val DEBUG = 1
        const val INFO = 2
        const val WARN = 3
        const val ERROR = 4
    }
}
