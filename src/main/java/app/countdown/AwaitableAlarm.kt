// The alarm a synchronisation waits on: [await] sets an alarm through the registry, and
// cmd_trigger_alarm completes [completion]. One wait at a time. The container hands it out as
// awaitableAlarm.
package app.countdown

import app.logging.api.AppLoggerApi
import java.time.OffsetDateTime
import kotlinx.coroutines.CompletableDeferred

class AwaitableAlarm(val logger: AppLoggerApi, private val registry: Lazy<AlarmRegistry>) {
    /** What the waiting side awaits; null while nothing waits. */
    @Volatile
    var completion: CompletableDeferred<Unit>? = null

    /**
     * Suspends until the alarm set at [at] goes off (a moment already past returns at once). A
     * cancelled wait cancels its alarm.
     */
    suspend fun await(at: OffsetDateTime) {
        if (at <= OffsetDateTime.now()) return
        val signal = CompletableDeferred<Unit>()
        completion = signal
        val id = registry.value.set(at)
        try {
            signal.await()
            logger.log { "Alarm $id went off" }
        } finally {
            registry.value.cancel(id)
            if (completion === signal) completion = null
        }
    }
}
