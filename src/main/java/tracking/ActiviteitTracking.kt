// The missing parts of ActiviteitTrackingServiceImpl: its binder, the following of the
// synchronisation it runs beside, and the terugteller (the countdown to departure) in its
// notification while the departure is at most a minute away.
package tracking

import android.app.Notification
import android.app.NotificationManager
import android.os.Binder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.sync.SynchronisationStarted
import app.sync.SynchronisationStopped
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import nl.ns.mijnvertrektijd.R
import nl.ns.mijnvertrektijd.android_services.SynchronisationService
import nl.ns.mijnvertrektijd.services.ActiviteitTrackingServiceImpl

private const val TAG = "ActiviteitTracking"

/** The service's notification channel and foreground notification id (ActiviteitTrackingServiceImpl). */
private const val CHANNEL_ID = "ActiviteitTrackingService_0"
private const val NOTIFICATION_ID = 2

/** What a client binding the service gets: the service offers no calls, a binding only keeps it alive. */
class TrackingBinder : Binder()

/**
 * Follows the synchronisation (SynchronisationService.synchronisationState) that the service runs beside: logs each
 * state, and stops the service once a synchronisation that was seen running has stopped.
 */
suspend fun ActiviteitTrackingServiceImpl.trackActivity() {
    var running = false
    SynchronisationService.readOnlySynchronisationState.first { state ->
        Log.d(TAG, "Synchronisation: $state")
        if (state is SynchronisationStarted) running = true
        running && state is SynchronisationStopped
    }
    Log.i(TAG, "Synchronisation stopped, activity tracking ends")
    stopSelf()
}

/**
 * Runs the terugteller to the departure at [vertrektijd] in the service's notification: the seconds
 * left, once a second, until the departure. The watch gets its own countdown through the work
 * START_TERUGTELLER.
 */
suspend fun ActiviteitTrackingServiceImpl.triggerTerugteller(vertrektijd: Instant) {
    val notificationManager = getSystemService(NotificationManager::class.java)
    Log.i(TAG, "Terugteller started for vertrek at $vertrektijd")
    while (true) {
        val millis = Duration.between(Instant.now(), vertrektijd).toMillis()
        if (millis <= 0) break
        val seconds = (millis + 999) / 1000
        notificationManager.notify(NOTIFICATION_ID, notification(getString(R.string.terugtellerNotificationMessage, seconds)))
        delay(millis - (seconds - 1) * 1000)
    }
    Log.i(TAG, "Terugteller ended at vertrek")
    notificationManager.notify(NOTIFICATION_ID, notification(getString(R.string.activityTrackingServiceNotificationMessage)))
}

private fun ActiviteitTrackingServiceImpl.notification(text: String): Notification =
    NotificationCompat.Builder(this, CHANNEL_ID)
        .setContentTitle(text)
        .setSmallIcon(R.drawable.ic_foto_camera)
        .setCategory(Notification.CATEGORY_SERVICE)
        .setOnlyAlertOnce(true)
        .build()
