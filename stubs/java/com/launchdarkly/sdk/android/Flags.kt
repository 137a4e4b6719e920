// Stand-in for the LaunchDarkly Android SDK (not served): the flag values of a client, its
// all-flags listeners, and the connection that loads the values. There is no network: the values
// come from the JSON object file that the system property "launchdarkly.flags" names
// ({"flag-key": true, ...}); without the property there are no flags.
package com.launchdarkly.sdk.android

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** Told the keys of the flags whose values changed. */
fun interface LDAllFlagsListener {
    fun onChange(flagKeys: List<String>)
}

/** A client's flag values and its all-flags listeners (`e`). */
class q_2 {
    @JvmField
    val e = CopyOnWriteArrayList<LDAllFlagsListener>()

    @Volatile
    private var flags: Map<String, JsonElement> = emptyMap()

    /** The flag's value when it is a boolean, otherwise [defaultValue]. */
    fun boolValue(key: String, defaultValue: Boolean): Boolean =
        (flags[key] as? JsonPrimitive)?.booleanOrNull ?: defaultValue

    /** Replaces all values, then tells the listeners which keys changed (added, removed or new value). */
    fun replaceAll(newFlags: Map<String, JsonElement>) {
        val changed = synchronized(this) {
            val old = flags
            flags = newFlags
            (old.keys + newFlags.keys).filter { old[it] != newFlags[it] }
        }
        if (changed.isNotEmpty()) e.forEach { it.onChange(changed) }
    }
}

/**
 * A client's connection: `c` starts it once (`l` claims the start, a set `m` means closed). Starting
 * loads the flag values on the task executor, then tells [callback][o_2] the outcome.
 */
class p(
    private val executor: d_2,
    private val flags: q_2,
    private val logger: u2.i,
) {
    @JvmField
    val l = AtomicBoolean()

    @JvmField
    val m = AtomicBoolean()

    /** Returns whether a load was started; [foreground] is kept for the SDK's shape, not read. */
    fun c(foreground: Boolean, callback: o_2): Boolean {
        if (m.get()) return false
        executor.execute {
            try {
                flags.replaceAll(readFlagFile())
                callback.onSuccess()
            } catch (e: Exception) {
                logger.B("Could not load the flag values: {}", e)
                callback.onError(e)
            }
        }
        return true
    }

    /** Closes the connection; a later `c` does nothing. */
    fun close() {
        m.set(true)
    }

    private fun readFlagFile(): Map<String, JsonElement> {
        val path = System.getProperty(FLAGS_PROPERTY) ?: return emptyMap()
        return Json.parseToJsonElement(File(path).readText()).jsonObject
    }

    companion object {
        const val FLAGS_PROPERTY = "launchdarkly.flags"
    }
}
