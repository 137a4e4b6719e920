// SynchronisationService under Robolectric with the app's own application class: a start command
// without a dienst is refused; a start sends the watch the current stop of the dienst's train ride
// from the backend stand-in and subscribes its push topics; a stop undoes that.
package nl.ns.mijnvertrektijd.android_services

import android.content.Intent
import android.os.Looper
import android.util.Log
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication
import android.app.AlarmManager
import com.google.android.gms.wearable.MessageClient
import com.google.firebase.messaging.FirebaseMessaging
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * Each test runs against its own Backend, closed afterwards. Sent watch messages, subscribed
 * topics and wearable.nodes live beyond one test, so they are reset in stop().
 */
@RunWith(RobolectricTestRunner::class)
class SynchronisationServiceTest {
    private val backend = Backend()

    @After
    fun stop() {
        backend.close()
        System.clearProperty("wearable.nodes")
        MessageClient.clearSentMessages()
        FirebaseMessaging.subscribedTopics.clear()
    }

    private fun awaitUntil(what: String, done: () -> Boolean) = TrainRide.awaitUntil(what, done)

    /**
     * Every command carries dienst "UT 101"; the action itself goes in the cmd extra.
     */
    private fun command(cmd: String) =
        Intent(RuntimeEnvironment.getApplication(), SynchronisationService::class.java).putExtra("cmd", cmd).putExtra("dienst", "UT 101")

    private fun displays() = TrainRide.displays()

    @Test
    fun startSendsTheCurrentStopToTheWatchAndSubscribesTheTopics_stopUndoesIt() {
        TrainRide.serve(backend, departureSeconds = 600)
        // create() only runs onCreate, so the same start intent is also delivered explicitly
        // through onStartCommand on the next lines.
        val controller = Robolectric.buildService(SynchronisationService::class.java, command("cmd_start_synchronisation")).create()
        val service = controller.get()
        service.onStartCommand(command("cmd_start_synchronisation"), 0, 1)

        awaitUntil("the current stop on the watch") { displays().any { "Updated" in it && "\"Asb\"" in it } }
        // The ride topic ends with today's date, so the expected name is built at run time and
        // would differ across midnight.
        awaitUntil("both topics") { FirebaseMessaging.subscribedTopics.containsAll(listOf("dienst_anna@example.com", "briberia_3512_${LocalDate.now()}")) }
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        awaitUntil("the countdown alarm") { alarms.scheduledAlarms.isNotEmpty() }

        service.onStartCommand(command("cmd_stop_synchronisation"), 0, 2)
        // Idling the main looper runs the work the stop command posted there, before the alarms,
        // topics and stop-by-self are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertFalse("dienst_anna@example.com" in FirebaseMessaging.subscribedTopics)
        assertTrue(shadowOf(service).isStoppedBySelf)

        // Only displays sent after this point are searched, so the NoData display must come from
        // destroying the service and not from earlier traffic.
        val before = displays().size
        controller.destroy()
        awaitUntil("the empty display") { displays().drop(before).any { "NoData" in it } }
    }


    @Test
    fun startWithoutDienstIsLoggedAndStartsNothing() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is MijnVertrektijdApplication)
        val intent = Intent(application, SynchronisationService::class.java)
            .putExtra("cmd", "cmd_start_synchronisation")

        val controller = Robolectric.buildService(SynchronisationService::class.java, intent).create()
        // Without a dienst extra the command still returns START_STICKY, but it must log an error
        // and leave syncJob null.
        val result = controller.get().onStartCommand(intent, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val service = controller.get()

        assertEquals(android.app.Service.START_STICKY, result)
        assertTrue(
            ShadowLog.getLogs().any {
                it.type == Log.ERROR && it.msg.contains("Unable to start synchronisation, dienst can not be null.")
            }
        )
        assertNull(service.syncJob)
        assertEquals(InitialSynchronisationState, SynchronisationService.synchronisationState.value)
        // The service's session exists but holds no dienst.
        assertNull(service.statusStore.state.value)
        // The service must be in the foreground even when the start is refused.
        assertForeground(service)
    }

    private fun assertForeground(service: SynchronisationService) {
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("SYNCHRONISATION_CHANNEL_V2", notification.channelId)
        // If startForeground was never called, lastForegroundNotification is null and the channel
        // check above throws instead of comparing.
        assertEquals(342, shadowOf(service).lastForegroundNotificationId)
    }
}
