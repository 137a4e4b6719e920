// FirebaseMessagingServiceImpl under Robolectric, with the test playing the push server: during a
// running synchronisation (backend stand-in), a push about the followed train ride sends the watch
// the ride fetched again, a push about the dienst fetches the dienst again, and a message with a
// topic the app does not know is logged and changes nothing.
package nl.ns.mijnvertrektijd.android_services

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Log
import app.sync.SynchronisationStopped
import app.sync2.AvailableState
import com.google.android.gms.wearable.MessageClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.time.LocalDate
import java.time.OffsetDateTime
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
            awaitUntil("the synchronisation stopped") { SynchronisationService.scope.value == SynchronisationStopped }
        }
        backend.close()
        System.clearProperty("wearable.nodes")
        MessageClient.clearSentMessages()
        FirebaseMessaging.subscribedTopics.clear()
    }

    private fun time(minutes: Long) = "{\"tijd\": \"${OffsetDateTime.now().plusMinutes(minutes)}\", \"vertragingInSeconden\": 0, \"isDint\": false}"

    private fun stop(afkorting: String, soort: String, aankomst: Long?, vertrek: Long?) = """
        {"locatieAfkorting": "$afkorting", "locatieVolledig": "$afkorting", "stopSoort": "$soort",
         "aankomsttijd": ${aankomst?.let(::time)}, "aankomstspoor": ${aankomst?.let { "{\"spoor\": \"3\", \"isGewijzigd\": false}" }},
         "vertrektijd": ${vertrek?.let(::time)}, "vertrekspoor": ${vertrek?.let { "{\"spoor\": \"3\", \"isGewijzigd\": false}" }},
         "wts": null, "tunnel": null, "materieeldelen": []}
    """

    /** Anna's dienst [nummer]: train 3512 from Ut to Asd. */
    private fun serveDienst(nummer: String) = backend.write("dienst.json", """
        {"sleutel": {"datum": "$today", "nummer": "$nummer", "standplaats": "ut", "rol": "Hc"},
         "activiteiten": [{"type": "Briberia", "begin": "${OffsetDateTime.now().minusMinutes(30)}",
                           "eind": "${OffsetDateTime.now().plusMinutes(40)}", "van": "Ut", "tot": "Asd",
                           "briberiaRef": {"nummer": 3512, "datum": "$today"}}]}
    """)

    /** Train 3512, now at [current] (arrived two minutes ago, leaves in ten). */
    private fun serveTrainRide(current: String) = backend.write("briberia/3512_$today.json", """
        {"treinnummer": 3512, "datum": "$today", "type": "ReizigersTrein", "isVervallen": false,
         "stops": [${stop("Ut", "Vertrek", null, -20)}, ${stop(current, "Tussen", -2, 10)}, ${stop("Asd", "Aankomst", 30, null)}]}
    """)

    private fun awaitUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("$what not reached: sent ${displays()}, topics ${FirebaseMessaging.subscribedTopics}")
    }

    private fun command(cmd: String) =
        Intent(RuntimeEnvironment.getApplication(), SynchronisationService::class.java).putExtra("cmd", cmd).putExtra("dienst", "UT 101")

    private fun displays() = MessageClient.sentMessages().filter { it.path == "/UPDATE_DISPLAY" }.map { String(it.data) }

    private fun container() = (RuntimeEnvironment.getApplication() as MijnVertrektijdApplication).dependencies.value

    /** Starts the synchronisation of dienst 101, at Asb, and waits until it follows the pushes of the dienst and the ride. */
    private fun startSynchronisation(): SynchronisationService {
        serveDienst("101")
        serveTrainRide("Asb")
        System.setProperty("wearable.nodes", "watch-1=Horloge van Anna")
        RuntimeEnvironment.getApplication().getSharedPreferences("msal_standin", Context.MODE_PRIVATE)
            .edit().putString("account", "anna@example.com").commit()
        val controller = Robolectric.buildService(SynchronisationService::class.java).create()
        synchronisation = controller
        val service = controller.get()
        service.onStartCommand(command("cmd_start_synchronisation"), 0, 1)
        awaitUntil("the current stop on the watch") { displays().any { "Updated" in it && "\"Asb\"" in it } }
        awaitUntil("the push updates followed") {
            container().briberiaSource.value.briberiaUpdates.subscriptionCount.value > 0 &&
                container().dienstService.value.throttle.subscriptionCount.value > 0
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
