// Stand-in for the LaunchDarkly Android SDK (not served): the log channel that the SDK's logger
// holds (`LDClient.getSharedLogger().channel`): passes calls at [minLevel] or above on to
// [channel]. The two `log` overloads are the one-argument and two-argument calls LaunchDarklyInit
// makes.
package h4

import logging.LogChannel

class LevelFilterChannel(private val channel: LogChannel, private val minLevel: Int) : LogChannel {

    /** Logs [format] at [level], "{}" filled with [arg]. */
    fun log(arg: Any?, format: String, level: Int) = logMessage(arg, format, level)

    /** Logs [format] at [level], the two "{}" filled with [first] and [second]. */
    fun log(level: Int, format: String, first: Any?, second: Any?) = logPair(level, format, first, second)

    override fun logMessage(arg: Any?, format: String?, level: Int) {
        if (isEnabled(level)) channel.logMessage(arg, format, level)
    }

    override fun logPair(level: Int, format: String?, first: Any?, second: Any?) {
        if (isEnabled(level)) channel.logPair(level, format, first, second)
    }

    override fun logObject(level: Int, message: Any?) {
        if (isEnabled(level)) channel.logObject(level, message)
    }

    override fun logVarargs(level: Int, format: String?, vararg args: Any?) {
        if (isEnabled(level)) channel.logVarargs(level, format, *args)
    }

    override fun isEnabled(level: Int): Boolean = level >= minLevel && channel.isEnabled(level)
}
