package app.logging

import android.util.Log
import java.util.NoSuchElementException
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * Log handler that forwards messages to the Android log.
 *
 * This handler makes them appear in the logcat events.
 */
class AndroidLogHandler : Handler() {
    override fun publish(record: LogRecord) {
        // All messages go to logcat under one fixed tag; the logger name is carried in the message
        // prefix instead.
        val appName = "nl.ns.mijnvertrektijd"
        try {
            // The last part of the logger name is used as tag.
            val logTag = try {
                // For a logger named "app:feature:com.foo.Bar" the tag is "Bar". A null logger
                // name (an anonymous logger) gives "Unknown".
                record.loggerName?.split('.')?.last() ?: "Unknown"
            } catch (e: NoSuchElementException) {
                "Unknown"
            }

            val logLevel = record.level
            // SEVERE maps to ERROR, WARNING to WARN and INFO to INFO; CONFIG, FINE and anything
            // lower map to DEBUG.
            val priority = when {
                logLevel.intValue() >= Level.SEVERE.intValue() -> Log.ERROR
                logLevel.intValue() >= Level.WARNING.intValue() -> Log.WARN
                logLevel.intValue() >= Level.INFO.intValue() -> Log.INFO
                else -> Log.DEBUG
            }
            Log.println(priority, appName, "[$logTag] ${record.message}")
            // The stack trace goes out as a second entry with the same priority and tag.
            if (record.thrown != null) {
                Log.println(
                    priority,
                    appName,
                    "[$logTag] ${Log.getStackTraceString(record.thrown)}"
                )
            }
        } catch (e: RuntimeException) {
            // Formatting failures are logged here and never propagate out of the handler.
            Log.e(appName, "Error logging message.", e)
        }
    }

    override fun flush() = Unit

    override fun close() = Unit
}
