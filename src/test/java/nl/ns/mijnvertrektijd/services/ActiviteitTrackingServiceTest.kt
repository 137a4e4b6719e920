// ActiviteitTrackingServiceImpl's CMD_START_TERUGTELLER beside a running synchronisation: with the
// current stop's departure 30 s away it starts the countdown (notification, wake lock) and queues
// the work START_TERUGTELLER; 90 s away it only logs and queues the work.
package nl.ns.mijnvertrektijd.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.wearable.MessageClient
import com.google.firebase.messaging.FirebaseMessaging
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication
import nl.ns.mijnvertrektijd.android_services.SynchronisationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPowerManager
import services.InitialSynchronisationState
import support.Backend
import support.TrainRide
import support.TrainRide.awaitUntil

@RunWith(RobolectricTestRunner::class)
class ActiviteitTrackingServiceTest {
    private val backend = Backend()
    /**
     * This is a getter, so each access asks Robolectric for the current test's application instead
     * of keeping the one seen at construction.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun workManager() {
        // WorkManager is a process-wide singleton; each test's application gets its own.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // Both static instance fields are cleared by reflection, because
            // WorkManager.initialize throws if an instance already exists from an earlier test.
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(application, Configuration.Builder().build())
    }

    @After
    fun stop() {
        backend.close()
        System.clearProperty("wearable.nodes")
        MessageClient.clearSentMessages()
        FirebaseMessaging.subscribedTopics.clear()
        // The synchronisation state outlives the test's services (a companion value).
        SynchronisationService.synchronisationState.value = InitialSynchronisationState
    }

    /** Runs a synchronisation of a ride leaving its current stop Asb [departureSeconds] from now. */
    private fun synchronise(departureSeconds: Long) {
        TrainRide.serve(backend, departureSeconds)
        val service = Robolectric.buildService(SynchronisationService::class.java).create().get()
        service.onStartCommand(
            Intent(application, SynchronisationService::class.java).putExtra("cmd", "cmd_start_synchronisation").putExtra("dienst", "UT 101"),
            0, 1,
        )
        val state = (application as MijnVertrektijdApplication).dependencies.value.briberiaState.value
        // The test waits on the shared state's current stop rather than on the watch, since only
        // Asb's departure time matters for the countdown command.
        awaitUntil("Asb as the current stop") { state.stop?.locatieAfkorting == "Asb" }
    }

    private fun startTerugteller() {
        val intent = Intent(application, ActiviteitTrackingServiceImpl::class.java).putExtra("CMD_START_TERUGTELLER", "start")
        // startCommand(0, 1) delivers the intent passed to buildService, whose
        // CMD_START_TERUGTELLER extra holds "start".
        Robolectric.buildService(ActiviteitTrackingServiceImpl::class.java, intent).create().startCommand(0, 1)
        // The condition is always true, so this wait returns after awaitUntil's first check.
        awaitUntil("the service's command") { true }
    }

    /**
     * Looks up the unique work named START_TERUGTELLER; get() blocks until the work info list is
     * available.
     */
    private fun queuedWork(): List<WorkInfo> = WorkManager.getInstance(application).getWorkInfosForUniqueWork("START_TERUGTELLER").get()

    /**
     * Reads the title of the notification with id 2, or gives null when no such notification is
     * posted.
     */
    private fun notificationTitle(): String? = shadowOf(application.getSystemService(NotificationManager::class.java))
        .getNotification(2)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    @Test
    fun departureIn30sStartsTheCountdownAndQueuesTheWork() {
        synchronise(departureSeconds = 30)

        startTerugteller()

        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        // Worked case: 30 s is within the 60-second limit named in the 90 s test's error, so the
        // countdown starts with a held wake lock tagged ":AftellerActivity".
        assertTrue(shadowOf(wakeLock).tag.endsWith(":AftellerActivity"))
        assertTrue(wakeLock.isHeld)
        assertTrue(notificationTitle().orEmpty(), notificationTitle().orEmpty().startsWith("Vertrek over"))
        val work = queuedWork().single()
        assertTrue("START_TERUGTELLER" in work.tags)
        // No error about triggering too early may be logged at 30 s.
        assertFalse(ShadowLog.getLogs().any { it.type == Log.ERROR && "Attempted to trigger terugteller" in it.msg })
    }

    @Test
    fun departureIn90sOnlyLogsAndQueuesTheWork() {
        synchronise(departureSeconds = 90)

        startTerugteller()

        // At 90 s the departure is more than 60 seconds away, so this exact message must be
        // logged.
        assertTrue(ShadowLog.getLogs().any {
            it.type == Log.ERROR && it.msg == "Attempted to trigger terugteller more than 60 seconds before vertrek"
        })
        // The latest wake lock may be null or belong to something else; either way it must not
        // carry the AftellerActivity tag.
        assertFalse(ShadowPowerManager.getLatestWakeLock()?.let { shadowOf(it).tag.endsWith(":AftellerActivity") } ?: false)
        // Notification 2 keeps its tracking title instead of getting a countdown title.
        assertEquals("Je vertrek wordt gevolgd", notificationTitle())
        val work = queuedWork().single()
        // The work is queued but has not run yet.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue("START_TERUGTELLER" in work.tags)
    }
}
