// SynchronisationService's countdown commands: cmd_start_terugteller sends the watch the stop on
// "/TRIGGER_AFTELLER" (and is refused without one); the alarm a running synchronisation sets for
// the countdown, fired through ShadowAlarmManager, comes back as cmd_trigger_alarm and the waiting
// countdown goes on to the watch.
package nl.ns.mijnvertrektijd.android_services

import android.app.AlarmManager
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.util.Log
import com.google.android.gms.wearable.MessageClient
import com.google.firebase.messaging.FirebaseMessaging
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import services.InitialSynchronisationState
import support.Backend
import support.TrainRide
import support.TrainRide.awaitUntil
import support.TrainRide.triggers

/**
 * The first two tests set wearable.nodes to one watch node before starting the service. The third
 * starts a full synchronisation against the Backend, which is closed in stop().
 */
@RunWith(RobolectricTestRunner::class)
class TerugtellerAlarmTest {
    private val backend = Backend()

    @After
    fun stop() {
        backend.close()
        System.clearProperty("wearable.nodes")
        MessageClient.clearSentMessages()
        FirebaseMessaging.subscribedTopics.clear()
        // The synchronisation state outlives the test's services (a companion value).
        SynchronisationService.synchronisationState.value = InitialSynchronisationState
    }

    /**
     * No dienst extra is added here, unlike the helper in the other service tests; each caller
     * appends stop or dienst as its command needs.
     */
    private fun command(cmd: String) =
        Intent(RuntimeEnvironment.getApplication(), SynchronisationService::class.java).putExtra("cmd", cmd)

    @Test
    fun startTerugtellerSendsTheStopToTheWatch() {
        System.setProperty("wearable.nodes", "watch-1=Horloge van Anna")
        val service = Robolectric.buildService(SynchronisationService::class.java).create().get()

        service.onStartCommand(command("cmd_start_terugteller").putExtra("stop", "Asb"), 0, 1)

        // triggers() must equal a one-element list, so a second send of Asb would keep this wait
        // from finishing.
        awaitUntil("the countdown on the watch") { triggers() == listOf("Asb") }
    }

    @Test
    fun startTerugtellerWithoutStopIsRefused() {
        System.setProperty("wearable.nodes", "watch-1=Horloge van Anna")
        val service = Robolectric.buildService(SynchronisationService::class.java).create().get()

        val result = service.onStartCommand(command("cmd_start_terugteller"), 0, 1)
        // Five rounds of idling the main looper and sleeping 50 ms, about 250 ms in all, give
        // background work time to send a trigger before the empty check.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        assertEquals(Service.START_STICKY, result)
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && "Unable to start terugteller, stop can not be null." in it.msg })
        assertTrue(triggers().isEmpty())
    }

    @Test
    fun theSessionsAlarmFiresTriggerAlarmAndTheCountdownGoesOn() {
        TrainRide.serve(backend, departureSeconds = 600)
        val application = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(SynchronisationService::class.java).create().get()
        service.onStartCommand(command("cmd_start_synchronisation").putExtra("dienst", "UT 101"), 0, 1)

        // The countdown waits for its alarm a minute before Asb's departure.
        val alarms = shadowOf(application.getSystemService(AlarmManager::class.java))
        awaitUntil("the countdown alarm") { alarms.scheduledAlarms.isNotEmpty() }
        val registry = (application as MijnVertrektijdApplication).dependencies.value.alarmRegistry.value
        // Exactly one alarm is registered and nothing has reached the watch yet, since the
        // countdown waits on that alarm.
        assertEquals(1, registry.pendingAlarms.size)
        assertTrue(triggers().isEmpty())

        // The alarm goes off: its PendingIntent starts the service with cmd_trigger_alarm.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        // The fired PendingIntent's service start is only recorded, not run, so the test takes the
        // intent and hands it to onStartCommand itself.
        val started = shadowOf(application).nextStartedService
        assertEquals("cmd_trigger_alarm", started.getStringExtra("cmd"))
        service.onStartCommand(started, 0, 2)

        awaitUntil("the countdown on the watch") { triggers() == listOf("Asb") }
        // Handling cmd_trigger_alarm must empty the registry's pending alarms.
        assertTrue(registry.pendingAlarms.isEmpty())
        // The synchronisation is stopped so it does not run on into later tests; stop() also
        // resets the companion state.
        service.onStartCommand(command("cmd_stop_synchronisation"), 0, 3)
    }
}
