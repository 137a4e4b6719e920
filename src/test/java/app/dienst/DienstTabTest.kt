/*
 * Drives the Dienst tab of the main activity under Robolectric, with dienst JSON written to the
 * backend before the activity starts. Each test signs in through a system property, passes the
 * intro, then waits on the compose tree for texts or tags before asserting. The tests check
 * today's dienst, its absence, the watch choice in the view model, a look-up that starts the
 * synchronisation service, the form's messages, and whether the form's text survives recreation.
 */
package app.dienst

import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dienst2.AvailableDienst
import app.dienst2.DienstViewModel
import app.dienst2.SearchStatus
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import nl.ns.mijnvertrektijd.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.Backend
import support.ComposeTree

/** The Dienst tab against the backend stand-in: my dienst, none (204), a look-up by key, the watch choice. */
@RunWith(RobolectricTestRunner::class)
class DienstTabTest {
    private val backend = Backend()

    @After
    fun stop() {
        // System properties last for the whole JVM, so without clearing them a sign-in or watch
        // list would carry into the next test.
        backend.close()
        listOf("msal.account", "wearable.nodes").forEach { System.clearProperty(it) }
    }

    /** A dienst of today with one train ride that runs from an hour ago until two hours from now. */
    private fun dienst(standplaats: String, nummer: String, datum: LocalDate = LocalDate.now()) = """
        {"sleutel": {"datum": "$datum", "nummer": "$nummer", "standplaats": "$standplaats", "rol": "Hc"},
         "activiteiten": [{"type": "Briberia", "begin": "${OffsetDateTime.now().minusHours(1)}", "eind": "${OffsetDateTime.now().plusHours(2)}",
                           "van": "Ut", "tot": "Asd", "briberiaRef": {"nummer": 3512, "datum": "$datum"}}]}
    """.trimIndent()

    private fun start(): Pair<MainActivity, ComposeTree> {
        System.setProperty("msal.account", "anna.devries@example.com")
        // The part before = is the node id that the choice test checks, and the part after it is
        // the label the watch menu shows.
        System.setProperty("wearable.nodes", "watch-1=Horloge van Anna")
        val activity = ComposeTree.start(MainActivity::class.java)
        return activity to ComposeTree(activity).apply { signInAndPassIntro() }
    }

    /** Opens the watch picker, chooses "Horloge van Anna" in its menu and returns the view model that holds the choice. */
    private fun chooseWatch(activity: MainActivity, screen: ComposeTree): DienstViewModel {
        screen.awaitUntil("watch picker") { byTag("option-picker") != null }
        // The click action may sit on the tagged node or below it, so the subtree is flattened and
        // the first node with OnClick is clicked.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        screen.click(all(screen.byTag("option-picker")!!).first { SemanticsActions.OnClick in it.config })
        screen.awaitUntil("watch menu") { "Horloge van Anna" in texts() }
        screen.clickText("Horloge van Anna")
        // Waiting until the picker's editable text shows the label makes sure the choice has
        // reached the UI before the view model is read.
        screen.awaitUntil("chosen watch in the picker") {
            nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Horloge van Anna" }
        }
        // ViewModelProvider returns the instance already held for the activity rather than a new
        // one.
        return ViewModelProvider(activity)[DienstViewModel::class.java]
    }

    @Test
    fun showsMyDienstFromTheBackend() {
        backend.write("dienst.json", dienst("ut", "12a"))
        val (activity, screen) = start()

        // The key ut, 12a is shown uppercased as UT 12A.
        screen.awaitUntil("my dienst") { "UT 12A" in texts() }
        assertTrue(screen.byTag("dienst_activeDienst") != null)
        // The cast fails the test for any other search state; isActiveAt holds because the ride
        // runs from an hour ago to two hours ahead.
        val shown = ViewModelProvider(activity)[DienstViewModel::class.java].dienstSearchState.value as AvailableDienst
        assertTrue(shown.dienst.isActiveAt(Instant.now()))
    }

    @Test
    fun withoutADienstTodayTheTabSaysSoAndOffersTheLookUp() {
        // Nothing is written to the backend, so there is no dienst for today.
        val (_, screen) = start()

        screen.awaitUntil("no dienst") { "Je hebt vandaag geen dienst. Zoek hieronder een dienst op om naar je horloge te sturen." in texts() }
        assertTrue(screen.byTag("dienst_dienstZoeken") != null)
        assertNull(screen.byTag("dienst_activeDienst"))
    }

    @Test
    fun choosingAWatchSetsItInTheViewModel() {
        val (activity, screen) = start()
        val viewModel = chooseWatch(activity, screen)

        assertEquals("watch-1", (viewModel.uiState.value as SearchStatus).selected()?.id)
    }

    @Test
    fun aLookUpByKeyFindsTheDienstAndSendsItToTheWatch() {
        // The path holds standplaats ut, number 101 and today's date, since the date field is left
        // untouched.
        backend.write("dienst/0/ut/101/${LocalDate.now()}.json", dienst("ut", "101"))
        val (activity, screen) = start()
        screen.awaitUntil("look-up form") { byTag("dienst_dienstZoeken") != null }
        chooseWatch(activity, screen)

        val (standplaats, nummer) = screen.textFields()
        screen.type(standplaats, "ut")
        screen.type(nummer, "101")
        screen.clickText("Zoek op en verstuur")

        val application = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // nextStartedService takes one recorded startService call off the queue, so the wait polls
        // until the look-up has started the service.
        screen.awaitUntil("synchronisation start") { started = application.nextStartedService; started != null }
        assertEquals("cmd_start_opgezochte_synchronisation", started!!.getStringExtra("cmd"))
        // The key arrives uppercased as UT 101, not as the typed ut.
        assertEquals("UT 101", started!!.getStringExtra("dienst"))
    }

    @Test
    fun theLookUpFormShowsItsMessages() {
        val (_, screen) = start()
        screen.awaitUntil("look-up form") { byTag("dienst_dienstZoeken") != null }

        screen.clickText("Zoek op en verstuur")
        assertTrue(screen.texts().containsAll(listOf("Vul een standplaats in.", "Vul een dienstnummer in.")))

        // Month 13 makes 31-13-2025 invalid even though its shape is right.
        screen.type(screen.textFields()[2], "31-13-2025")
        screen.clickText("Zoek op en verstuur")
        assertTrue("Vul een geldige datum in." in screen.texts())
    }

    @Test
    fun theLookUpFormKeepsWhatWasTypedWhenTheActivityIsRecreated() {
        System.setProperty("msal.account", "anna.devries@example.com")
        // launch keeps the controller, so the same activity can be recreated below.
        val controller = ComposeTree.launch(MainActivity::class.java)
        ComposeTree(controller.get()).apply {
            signInAndPassIntro()
            awaitUntil("look-up form") { byTag("dienst_dienstZoeken") != null }
            val (standplaats, nummer, datum) = textFields()
            type(standplaats, "ut")
            type(nummer, "101")
            type(datum, "01-02-2025")
        }

        // recreate rebuilds the activity from saved state, so a new tree is needed for the new
        // instance.
        val screen = ComposeTree(controller.recreate().get())
        screen.awaitUntil("look-up form") { byTag("dienst_dienstZoeken") != null }
        val typed = screen.textFields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertEquals(listOf("ut", "101", "01-02-2025"), typed)
    }

    @Test
    fun aKeyWithoutADienstShowsNotFound() {
        val (_, screen) = start()
        screen.awaitUntil("look-up form") { byTag("dienst_dienstZoeken") != null }

        val (standplaats, nummer) = screen.textFields()
        screen.type(standplaats, "ut")
        // No file exists for 999, so the look-up finds nothing.
        screen.type(nummer, "999")
        screen.clickText("Zoek op en verstuur")
        screen.awaitUntil("not found") { "Dienst niet gevonden" in texts() }
    }
}
