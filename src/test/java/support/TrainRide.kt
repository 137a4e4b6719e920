// A dienst with a train ride on the backend stand-in for the countdown tests: train 3512 from Ut to
// Asd, now at Asb (arrived two minutes ago) with its departure some seconds away; a paired watch.
package support

import android.content.Context
import android.os.Looper
import com.google.android.gms.wearable.MessageClient
import java.time.LocalDate
import java.time.OffsetDateTime
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object TrainRide {
    private fun time(seconds: Long) =
        "{\"tijd\": \"${OffsetDateTime.now().plusSeconds(seconds)}\", \"vertragingInSeconden\": 0, \"isDint\": false}"

    private fun stop(afkorting: String, soort: String, aankomst: Long?, vertrek: Long?) = """
        {"locatieAfkorting": "$afkorting", "locatieVolledig": "$afkorting", "stopSoort": "$soort",
         "aankomsttijd": ${aankomst?.let(::time)}, "aankomstspoor": ${aankomst?.let { "{\"spoor\": \"3\", \"isGewijzigd\": false}" }},
         "vertrektijd": ${vertrek?.let(::time)}, "vertrekspoor": ${vertrek?.let { "{\"spoor\": \"3\", \"isGewijzigd\": false}" }},
         "wts": null, "tunnel": null, "materieeldelen": []}
    """

    /** Serves Anna's dienst "UT 101" whose ride leaves Asb [departureSeconds] from now; pairs her watch and signs her in. */
    fun serve(backend: Backend, departureSeconds: Long) {
        serveDienst(backend, "101")
        serveRide(backend, "Asb", departureSeconds)
        System.setProperty("wearable.nodes", "watch-1=Horloge van Anna")
        RuntimeEnvironment.getApplication().getSharedPreferences("msal_standin", Context.MODE_PRIVATE)
            .edit().putString("account", "anna@example.com").commit()
    }

    /** Anna's dienst "UT [nummer]" of today: train 3512 from Ut to Asd, running now. */
    fun serveDienst(backend: Backend, nummer: String) {
        val today = LocalDate.now()
        backend.write("dienst.json", """
            {"sleutel": {"datum": "$today", "nummer": "$nummer", "standplaats": "ut", "rol": "Hc"},
             "activiteiten": [{"type": "Briberia", "begin": "${OffsetDateTime.now().minusMinutes(30)}",
                               "eind": "${OffsetDateTime.now().plusMinutes(40)}", "van": "Ut", "tot": "Asd",
                               "briberiaRef": {"nummer": 3512, "datum": "$today"}}]}
        """)
    }

    /** Train 3512 of today, now at [current] (arrived two minutes ago), leaving it [departureSeconds] from now. */
    fun serveRide(backend: Backend, current: String, departureSeconds: Long) {
        val today = LocalDate.now()
        backend.write("briberia/3512_$today.json", """
            {"treinnummer": 3512, "datum": "$today", "type": "ReizigersTrein", "isVervallen": false,
             "stops": [${stop("Ut", "Vertrek", null, -1200)}, ${stop(current, "Tussen", -120, departureSeconds)}, ${stop("Asd", "Aankomst", 1800, null)}]}
        """)
    }

    /** Runs the main looper until [done], for at most ten seconds. */
    fun awaitUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("$what not reached: sent ${MessageClient.sentMessages().map { it.path + " " + String(it.data) }}")
    }

    /** The displays the watch got on "/UPDATE_DISPLAY", as JSON text. */
    fun displays(): List<String> =
        MessageClient.sentMessages().filter { it.path == "/UPDATE_DISPLAY" }.map { String(it.data) }

    /** The payloads the watch got on "/TRIGGER_AFTELLER". */
    fun triggers(): List<String> =
        MessageClient.sentMessages().filter { it.path == "/TRIGGER_AFTELLER" }.map { String(it.data) }
}
