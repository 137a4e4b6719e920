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

/** A client's flag values and its all-flags listeners. */
class ContextDataManager {
    @JvmField
    val allFlagsListeners = CopyOnWriteArrayList<LDAllFlagsListener>()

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
        if (changed.isNotEmpty()) allFlagsListeners.forEach { it.onChange(changed) }
    }
}

/**
 * A client's connection: `updateDataSource` starts it once (`started` claims the start, a set
 * `closed` means closed). Starting loads the flag values on the platform state's executor, then
 * tells [callback][InitCallback] the outcome.
 */
class ConnectivityManager(
    private val executor: PlatformState,
    private val flags: ContextDataManager,
    private val logger: u2.LDLogger,
) {
    @JvmField
    val started = AtomicBoolean()

    @JvmField
    val closed = AtomicBoolean()

    /**
     * Returns whether a load was started; [mustReinitializeDataSource] is kept for the SDK's shape,
     * not read.
     */
    fun updateDataSource(mustReinitializeDataSource: Boolean, callback: InitCallback): Boolean {
        if (closed.get()) return false
        executor.execute {
            try {
                flags.replaceAll(readFlagFile())
                callback.onSuccess()
            } catch (e: Exception) {
                logger.error("Could not load the flag values: {}", e)
                callback.onError(e)
            }
        }
        return true
    }

    /** Closes the connection; a later `updateDataSource` does nothing. */
    fun close() {
        closed.set(true)
    }

    private fun readFlagFile(): Map<String, JsonElement> {
        val path = System.getProperty(FLAGS_PROPERTY) ?: return emptyMap()
        return Json.parseToJsonElement(File(path).readText()).jsonObject
    }

    companion object {
        const val FLAGS_PROPERTY = "launchdarkly.flags"
    }
}
