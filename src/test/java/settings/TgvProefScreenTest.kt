// Tests of the TGV-proef screen (issue 11): the toggle stores "TgvStatus" and the watch display's isTgv follows it.
package settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import briberia.Aankomst
import briberia.MaterieelDeel
import briberia.MaterieelNummer
import briberia.MaterieelStatus
import briberia.MaterieelType
import briberia.RijdendBriberia
import briberia.StopSpoor
import briberia.StopTijd
import briberia.BriberiaType
import com.launchdarkly.sdk.android.LDClient
import config.JsonConfig
import domain.dienst.Dienstsleutel
import domain.dienst.Rol
import java.io.File
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.serialization.json.Json
import nl.ns.mijnvertrektijd.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.ComposeTree
import updates.DienstUpdated
import updates.StopUpdated
import watch.display.event.StopUpdate
import watch.display.event.WatchDisplayEvent

/**
 * Runs the whole app under Robolectric. Each test sets its flags file and account through system
 * properties before starting MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class TgvProefScreenTest {
    @Before
    fun newProcess() {
        // The flag client is process-wide; each test starts as a new app process.
        LDClient.instances = null
    }

    @After
    fun clearSettings() {
        // Clears the signed-in account and the path to the temporary flags file, which would
        // otherwise outlive the test as JVM-wide properties.
        listOf("msal.account", "launchdarkly.flags").forEach { System.clearProperty(it) }
    }

    /**
     * Decodes the queued watch messages with the same JsonConfig(11) configuration that
     * WatchDisplayJsonTest uses for the display JSON.
     */
    private val json = Json(builderAction = JsonConfig(11))

    private fun ComposeTree.toggle() =
        nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    private fun ComposeTree.toggleOn() = toggle().config[SemanticsProperties.ToggleableState] == ToggleableState.On

    private fun ComposeTree.openTgvProef() {
        clickText("Meer")
        // The entry is opened from the Meer tab. The screen counts as open once its switch label
        // text appears.
        awaitUntil("TGV-proef entry") { byTag("tgv-proef-entry") != null }
        click(byTag("tgv-proef-entry")!!)
        awaitUntil("TGV-proef screen") { "TGV-proef op mijn horloge" in texts() }
    }

    @Test
    fun toggleStoresTheStatusAndTheWatchDisplayFollowsIt() {
        System.setProperty("msal.account", "anna.devries@example.com")
        // The flags file turns the tgv-proef flag on. deleteOnExit removes the temporary file when
        // the JVM ends.
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"tgv-proef": true}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags", flags.path)
        val activity = ComposeTree.start(MainActivity::class.java)
        val screen = ComposeTree(activity).apply { settle() }
        screen.signInAndPassIntro()
        screen.awaitUntil("home") { byTag("home-screen") != null }
        screen.openTgvProef()
        // Nothing is stored yet, so the switch starts off.
        assertEquals(false, screen.toggleOn())

        // isTgv is only part of a stop display, which needs a running dienst and a current stop:
        // those come from the synchronisation, set here on the display the view model updates.
        val container = activity.dependencies
        // Builds a single-stop ride whose identificatie and type feed the StopUpdate below.
        val stop = Aankomst(
            "ehv", "Eindhoven", StopTijd(OffsetDateTime.parse("2024-05-01T11:05:00+02:00"), 0, false), StopSpoor("4", false),
            listOf(MaterieelDeel(MaterieelStatus.Inzetbaar, MaterieelNummer("2412"), MaterieelType("SLT", "6"), 6)),
        )
        val rit = RijdendBriberia(3512, LocalDate.of(2024, 5, 1), listOf(stop), BriberiaType.ReizigersTrein)
        // Setting both the dienst event and the stop event gives the display updater what an
        // Updated event needs, without a synchronisation run.
        container.displayUpdater.dienstEvent = DienstUpdated(Dienstsleutel(LocalDate.of(2024, 5, 1), "12a", "ut", Rol.Mcn))
        container.displayUpdater.briberiaEvent = StopUpdated(StopUpdate(rit.identificatie, stop, rit.type))
        // Nothing outside a synchronisation delivers the watch queue (WearableService.collectUpdates),
        // so the queued messages are read from it.
        val queue = container.platformWearableService.value.sender
        // Drains whatever is already queued, so sentTgv below sees only the messages sent after
        // this point.
        generateSequence { queue.tryReceive().getOrNull() }.toList()
        // Drains the queue and checks that each message went to /UPDATE_DISPLAY. It then casts the
        // event to Updated, so a NoData or any other event fails with a ClassCastException.
        fun sentTgv(): List<Boolean> = generateSequence { queue.tryReceive().getOrNull() }.map { (path, bytes) ->
            assertEquals("/UPDATE_DISPLAY", path)
            (json.decodeFromString(WatchDisplayEvent.serializer(), bytes.decodeToString()) as WatchDisplayEvent.Updated).isTgv
        }.toList()
        val preferences = container.settings.value.preferences

        screen.clickText("TGV-proef op mijn horloge")
        screen.awaitUntil("toggle on") { toggleOn() }
        // The default false makes a missing TgvStatus key fail, so the toggle must store true.
        assertTrue(preferences.getBoolean("TgvStatus", false))
        // Exactly one display message must follow the toggle, and its isTgv must be true.
        assertEquals(listOf(true), sentTgv())

        // Leaving and reopening: the status is read again from the stored preference.
        screen.click(screen.byDescription("Terug")!!)
        screen.awaitUntil("Meer") { byTag("meer-screen") != null }
        screen.openTgvProef()
        screen.awaitUntil("toggle shown on") { toggleOn() }
        // After the 200 ms pause and a settle, the switch must still read on. This shows that the
        // later load from the stored preference did not reset it.
        Thread.sleep(200)
        screen.settle()
        assertTrue("the stored status after the resume load", screen.toggleOn())

        screen.clickText("TGV-proef op mijn horloge")
        screen.awaitUntil("toggle off") { !toggleOn() }
        // The default true makes a missing key fail, so switching off must store false explicitly.
        assertEquals(false, preferences.getBoolean("TgvStatus", true))
        // Switching off sends one more display message, this time with isTgv false.
        assertEquals(listOf(false), sentTgv())
    }
}
