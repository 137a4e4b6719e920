// The alarms set for a synchronisation (by id) and the AlarmManager they were set with, so that
// stopping the synchronisation can cancel them. The container hands it out as alarmRegistry.
// Each alarm starts SynchronisationService with cmd_trigger_alarm, which completes AwaitableAlarm.
package app.countdown

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.logging.api.AppLoggerApi
import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import nl.ns.mijnvertrektijd.android_services.SynchronisationService

class AlarmRegistry(private val context: Context, val alarmManager: AlarmManager, val logger: AppLoggerApi) {
    val pendingAlarms: MutableMap<Int, PendingIntent> = ConcurrentHashMap()

    private val ids = AtomicInteger()

    /** Sets an alarm at [at] that sends the service cmd_trigger_alarm; returns its id. */
    fun set(at: OffsetDateTime): Int {
        val id = ids.incrementAndGet()
        val intent = Intent(context, SynchronisationService::class.java).putExtra("cmd", "cmd_trigger_alarm")
        val pendingIntent = PendingIntent.getService(
            context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val millis = at.toInstant().toEpochMilli()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, pendingIntent)
        }
        pendingAlarms[id] = pendingIntent
        logger.log { "Alarm set at $at" }
        return id
    }

    /** Cancels the alarm [id] if it is still pending. */
    fun cancel(id: Int) {
        val pendingIntent = pendingAlarms.remove(id) ?: return
        alarmManager.cancel(pendingIntent)
        logger.log { "Alarm with id $id removed" }
    }
}
