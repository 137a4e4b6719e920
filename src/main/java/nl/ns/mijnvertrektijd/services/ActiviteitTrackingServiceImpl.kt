/*
 * Runs a foreground service that posts a high-importance notification channel and notification on
 * creation, then launches trackActivity in a main-thread coroutine scope. A start command with a
 * non-empty CMD extra reads the current stop from the app container, computes the seconds until
 * its departure including delay, and within 60 seconds launches triggerTerugteller and takes a
 * partial wake lock. Every such command then calls startWork with START_TERUGTELLER. onDestroy
 * cancels the shared job and releases a held wake lock.
 */
package nl.ns.mijnvertrektijd.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import app.di.AppContainer
import java.time.Clock
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.toKotlinInstant
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication
import nl.ns.mijnvertrektijd.R
import briberia.HasVertrektijd
import nl.ns.mijnvertrektijd.shared.domain.briberia.stopName
import tracking.TrackingBinder
import tracking.trackActivity
import tracking.triggerTerugteller
import work.START_TERUGTELLER
import work.startWork

class ActiviteitTrackingServiceImpl : Service() {
    private val binder = TrackingBinder()
    private val job = Job()
    /**
     * All coroutines launched here share job, so cancelling it in onDestroy stops trackActivity
     * and triggerTerugteller together.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Only created when a command falls inside the departure window, hence the isInitialized check
     * in onDestroy.
     */
    private lateinit var wakeLock: PowerManager.WakeLock
    /**
     * Set in onCreate, which Android runs before onStartCommand, so the command handler can read
     * it.
     */
    private lateinit var dependencies: AppContainer

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.activityTrackingServiceNotificationName),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply { description = getString(R.string.activityTrackingServiceNotificationDescription) }
            )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.activityTrackingServiceNotificationMessage))
            .setSmallIcon(R.drawable.ic_foto_camera)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)
            .build()
        startForeground(2, notification)
        dependencies = (application as MijnVertrektijdApplication).dependencies.value
        scope.launch {
            trackActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        if (::wakeLock.isInitialized && wakeLock.isHeld) wakeLock.release()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a sticky restart, or a missing or empty extra skips everything and
        // just returns START_STICKY.
        intent?.getStringExtra(CMD)?.takeIf { it.isNotEmpty() }?.run {
            val stop = dependencies.briberiaState.value.stop
            Log.d(TAG, "Stop for afteller: $stop")
            stop as HasVertrektijd
            val time = stop.vertrektijd.tijdInclVertraging.toInstant()
            val aftellerTime = time.toKotlinInstant()
            val nowTime = Clock.systemDefaultZone().instant().toKotlinInstant()
            // Example: departure 45 s after now gives 45, under 60, so the countdown starts; 120
            // only logs an error. Past departures give negative values and also start it.
            val timeToDeparture = (aftellerTime - nowTime).inWholeSeconds
            if (timeToDeparture > MAX_DEPARTURE_DIFF_SECONDS) {
                Log.e(
                    TAG,
                    "Attempted to trigger terugteller more than $MAX_DEPARTURE_DIFF_SECONDS seconds before vertrek"
                )
            } else {
                scope.launch {
                    triggerTerugteller(time)
                }
                // The timeout makes the lock release itself after one minute even if onDestroy
                // never runs.
                wakeLock = getSystemService(PowerManager::class.java)
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "${applicationInfo.name}:AftellerActivity")
                    .apply { acquire(WAKELOCK_TIMEOUT_MILLIS) }
            }

            // Runs whether or not the time check passed, sending the stop name and the departure
            // formatted as dd-MM-yyyy HH:mm:ss.
            dependencies.work.startWork(
                START_TERUGTELLER,
                "stop" to stop.stopName(),
                "vertrektijd" to stop.vertrektijd.tijdInclVertraging.format(
                    DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
                ),
            )
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "ActiviteitTrackingService_0"
        private const val TAG = "ActiviteitTrackingServiceImpl"
        private const val CMD = "CMD_START_TERUGTELLER"

        private const val MAX_DEPARTURE_DIFF_SECONDS = 60

        /**
         * 60 * 1000 = 60,000 ms, matching the 60-second departure window.
         */
        private const val WAKELOCK_TIMEOUT_MILLIS = 60 * 1000L
    }
}
