// The alarms set for a synchronisation (by id) and the AlarmManager they were set with, so that
// stopping the synchronisation can cancel them. The container hands it out as alarmRegistry.
package app.countdown

import android.app.AlarmManager
import android.app.PendingIntent
import app.logging.api.AppLoggerApi
import java.util.concurrent.ConcurrentHashMap

class AlarmRegistry(val alarmManager: AlarmManager, val logger: AppLoggerApi) {
    val pendingAlarms: MutableMap<Int, PendingIntent> = ConcurrentHashMap()
}
