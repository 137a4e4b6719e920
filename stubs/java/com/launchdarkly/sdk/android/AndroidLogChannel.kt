// Stand-in for the LaunchDarkly Android SDK (not served): the log channel that TransitFactory kind
// 21 (LDConfig's log adapter) hands out: writes to android.util.Log under the channel's name,
// filling "{}" placeholders with the arguments in order.
package com.launchdarkly.sdk.android

import android.util.Log
import logging.LogChannel
import java.util.concurrent.atomic.AtomicBoolean

class AndroidLogChannel(name: String?) : LogChannel {
    private val tag: String = name ?: "LaunchDarkly"

    override fun logMessage(arg: Any?, format: String?, level: Int) = write(level, fillPlaceholders(format, arg))

    override fun logPair(level: Int, format: String?, first: Any?, second: Any?) =
        write(level, fillPlaceholders(format, first, second))

    override fun logObject(level: Int, message: Any?) = write(level, message.toString())

    override fun logVarargs(level: Int, format: String?, vararg args: Any?) = write(level, fillPlaceholders(format, *args))

    override fun isEnabled(level: Int): Boolean = true

    private fun write(level: Int, text: String) {
        when (level) {
            u2.LDLogger.DEBUG -> Log.d(tag, text)
            u2.LDLogger.INFO -> Log.i(tag, text)
            u2.LDLogger.WARN -> Log.w(tag, text)
            else -> Log.e(tag, text)
        }
    }

    private fun fillPlaceholders(format: String?, vararg args: Any?): String {
        val text = format.orEmpty()
        val out = StringBuilder()
        var from = 0
        for (arg in args) {
            val at = text.indexOf("{}", from)
            if (at < 0) break
            out.append(text, from, at).append(arg)
            from = at + 2
        }
        return out.append(text, from, text.length).toString()
    }

    companion object {
        /** Set once a channel has been handed out. */
        @JvmField
        val channelCreated = AtomicBoolean()
    }
}
