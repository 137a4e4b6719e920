// FirebaseMessagingServiceImpl under Robolectric, with the test playing the push server: during a
// running synchronisation (backend stand-in), a push about the followed train ride sends the watch
// the ride fetched again, a push about the dienst fetches the dienst again, and a message with a
// topic the app does not know is logged and changes nothing.
package nl.ns.mijnvertrektijd.android_services

import android.content.Intent
import android.os.Looper
import android.util.Log
import app.sync.SynchronisationStopped
import app.sync2.AvailableState
import com.google.android.gms.wearable.MessageClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.time.LocalDate
import kotlin.concurrent.thread
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import support.Backend
import support.TrainRide

@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {
    private val backend = Backend()
    private val today = LocalDate.now()
    private var synchronisation: ServiceController<SynchronisationService>? = null

    /** Stops and destroys the synchronisation, as the service does itself, so the next test starts from stopped. */
    @After
    fun stop() {
        synchronisation?.let {
            it.get().onStartCommand(command("cmd_stop_synchronisation"), 0, 2)
            it.destroy()
            awaitUntil("the synchronisation stopped") { SynchronisationService.synchronisationState.value == SynchronisationStopped }
        }
        backend.close()
        System.clearProperty("wearable.nodes")
        MessageClient.clearSentMessages()
        FirebaseMessaging.subscribedTopics.clear()
    }

    private fun serveDienst(nummer: String) = TrainRide.serveDienst(backend, nummer)

    private fun serveTrainRide(current: String) = TrainRide.serveRide(backend, current, departureSeconds = 600)

    private fun awaitUntil(what: String, done: () -> Boolean) = TrainRide.awaitUntil(what, done)

    private fun command(cmd: String) =
        Intent(RuntimeEnvironment.getApplication(), SynchronisationService::class.java).putExtra("cmd", cmd).putExtra("dienst", "UT 101")

    private fun displays() = TrainRide.displays()

    private fun container() = (RuntimeEnvironment.getApplication() as MijnVertrektijdApplication).dependencies.value

    /** Starts the synchronisation of dienst 101, at Asb, and waits until it follows the pushes of the dienst and the ride. */
    private fun startSynchronisation(): SynchronisationService {
        TrainRide.serve(backend, departureSeconds = 600)
        val controller = Robolectric.buildService(SynchronisationService::class.java).create()
        synchronisation = controller
        val service = controller.get()
        service.onStartCommand(command("cmd_start_synchronisation"), 0, 1)
        awaitUntil("the current stop on the watch") { displays().any { "Updated" in it && "\"Asb\"" in it } }
        awaitUntil("the push updates followed") {
            container().briberiaSource.value.briberiaUpdates.subscriptionCount.value > 0 &&
                container().dienstService.value.dienstUpdates.subscriptionCount.value > 0
        }
        return service
    }

    /** Plays the push server: hands the service a message from [from] on a thread of its own, as Firebase does. */
    private fun push(from: String) {
        val service = Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get()
        val delivery = thread { service.onMessageReceived(RemoteMessage(from, emptyMap())) }
        awaitUntil("$from handled") { !delivery.isAlive }
    }

    @Test
    fun trainRidePushSendsTheWatchTheRideFetchedAgain() {
        startSynchronisation()
        serveTrainRide("Dvd")
        push("/topics/briberia_3512_$today")
        awaitUntil("the new current stop on the watch") { displays().any { "Updated" in it && "\"Dvd\"" in it } }
    }

    @Test
    fun dienstPushFetchesTheDienstAgain() {
        val service = startSynchronisation()
        serveDienst("102")
        push("/topics/dienst_anna@example.com")
        awaitUntil("the new dienst") { ((service.statusStore.state.value as? AvailableState)?.dienst?.sleutel?.nummer) == "102" }
    }

    @Test
    fun messageWithMalformedTopicIsLoggedAndChangesNothing() {
        val service = startSynchronisation()
        serveDienst("102")
        serveTrainRide("Dvd")
        val before = displays()
        for (from in listOf("/topics/onbekend_3512", "/topics/briberia_drie_$today")) {
            push(from)
            assertTrue(from, ShadowLog.getLogs().any { it.type == Log.WARN && "Received FCM message from: $from, we can't handle" in it.msg })
        }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(before, displays())
        assertEquals("101", (service.statusStore.state.value as AvailableState).dienst.sleutel.nummer)
    }
}
