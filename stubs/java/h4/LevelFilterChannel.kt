// Stand-in for the LaunchDarkly Android SDK (not served): the log channel that the SDK's logger
// holds (`LDClient.getSharedLogger().channel`): passes calls at [minLevel] or above on to
// [channel]. The two `log` overloads are the one-argument and two-argument calls LaunchDarklyInit
// makes.
package h4

import logging.Logger2

class LevelFilterChannel(private val channel: Logger2, private val minLevel: Int) : Logger2 {

    /** Logs [format] at [level], "{}" filled with [arg]. */
    fun log(arg: Any?, format: String, level: Int) = logMessage(arg, format, level)

    /** Logs [format] at [level], the two "{}" filled with [first] and [second]. */
    fun log(level: Int, format: String, first: Any?, second: Any?) = logPair(level, format, first, second)

    override fun logMessage(message: Any?, tag: String?, level: Int) {
        if (isEnabled(level)) channel.logMessage(message, tag, level)
    }

    override fun logPair(level: Int, tag: String?, first: Any?, second: Any?) {
        if (isEnabled(level)) channel.logPair(level, tag, first, second)
    }

    override fun logObject(level: Int, message: Any?) {
        if (isEnabled(level)) channel.logObject(level, message)
    }

    override fun logVarargs(level: Int, tag: String?, vararg args: Any?) {
        if (isEnabled(level)) channel.logVarargs(level, tag, *args)
    }

    override fun isEnabled(level: Int): Boolean = level >= minLevel && channel.isEnabled(level)
}
