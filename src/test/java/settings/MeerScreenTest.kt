// Tests of the Meer tab (issue 10): dark mode, send debug log, account card and logout.
package settings

import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import java.nio.file.Files
import kotlin.io.path.readText
import nl.ns.mijnvertrektijd.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import support.Backend
import support.ComposeTree

/**
 * Runs under Robolectric, so MainActivity and its Compose content live in the test JVM. Each test
 * reads and drives them through ComposeTree's semantics queries.
 */
@RunWith(RobolectricTestRunner::class)
class MeerScreenTest {
    @After
    fun clearSettings() {
        // Both properties are JVM-wide and outlive a test. Clearing them after every test stops
        // one test's account and employee id from changing what the next test's start shows.
        listOf("msal.account", "msal.employeeid").forEach { System.clearProperty(it) }
    }

    /** Starts the app signed in on the Meer tab. */
    private fun openMeer(): Pair<MainActivity, ComposeTree> {
        // Both properties are set before the activity starts. The employee id 123456 is the number
        // the account card test expects to see as "Ingelogd als 123456".
        System.setProperty("msal.account", "anna.devries@example.com")
        System.setProperty("msal.employeeid", "123456")
        val activity = ComposeTree.start(MainActivity::class.java)
        // settle runs the first composition and idles the main looper before any node is read.
        val screen = ComposeTree(activity).apply { settle() }
        screen.signInAndPassIntro()
        screen.awaitUntil("home") { byTag("home-screen") != null }
        screen.clickText("Meer")
        // The wait also needs the theme-dark node, so callers can use darkSelected and textColor
        // without waiting themselves.
        screen.awaitUntil("Meer") { byTag("meer-screen") != null && byTag("theme-dark") != null }
        return activity to screen
    }

    /** The colour the text [label] is drawn in (from its layout, so the theme's colour as used). */
    private fun ComposeTree.textColor(label: String): androidx.compose.ui.graphics.Color {
        // Picks the first node whose Text list holds exactly this label. It throws
        // NoSuchElementException if the label is not on screen.
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list with the node's laid-out text, and
        // single() fails unless there is exactly one layout.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // The colour comes from the layout's input style, which is the colour drawn after the
        // theme is applied rather than a value declared elsewhere.
        return layouts.single().layoutInput.style.color
    }

    /**
     * The Selected property may be absent, and comparing with true turns absent into false. The !!
     * throws if no theme-dark node exists.
     */
    private fun ComposeTree.darkSelected() = byTag("theme-dark")!!.config.getOrNull(SemanticsProperties.Selected) == true

    @Test
    fun darkModeIsStoredAppliedAtOnceAndKeptAfterRestart() {
        val (activity, screen) = openMeer()
        // The preferences store is taken before the click, so the check below reads the same store
        // the app writes the choice into.
        val preferences = activity.dependencies.settings.value.preferences
        assertFalse(screen.darkSelected())
        // Luminance runs from 0 for black to 1 for white, so a value under 0.5 means dark text.
        // The "Donker" label serves as the sample text.
        assertTrue("light theme draws dark text", screen.textColor("Donker").luminance() < 0.5f)

        screen.click(screen.byTag("theme-dark")!!)

        // The default false makes a missing DarkMode key fail the check, so the click must really
        // store true.
        assertTrue(preferences.getBoolean("DarkMode", false))
        assertTrue(screen.darkSelected())
        // The same label must now be drawn light. This shows the theme changed at once, without a
        // restart.
        assertTrue("dark theme draws light text", screen.textColor("Donker").luminance() > 0.5f)

        // A restart: a new activity reads the stored choice.
        activity.finish()
        // A fresh activity starts in the same test process and finds the stored DarkMode value.
        val restarted = ComposeTree(ComposeTree.start(MainActivity::class.java)).apply { settle() }
        // Still signed in; the app intro and the setup step come at every start.
        restarted.awaitUntil("app intro") { byTag("app-intro") != null }
        // Sign-in is skipped because the account property is still set. The intro needs "Aan de
        // slag", three "Volgende" and "Klaar", the same steps signInAndPassIntro takes after its
        // sign-in click.
        restarted.clickText("Aan de slag")
        repeat(3) { restarted.clickText("Volgende") }
        restarted.clickText("Klaar")
        restarted.awaitUntil("setup") { byTag("setup-screen") != null }
        restarted.clickText("Verder")
        restarted.awaitUntil("home") { "Meer" in texts() }
        restarted.clickText("Meer")
        restarted.awaitUntil("Meer") { byTag("theme-dark") != null }
        // Both the selection and the drawn text colour must show dark mode after the restart.
        assertTrue(restarted.darkSelected())
        assertTrue("dark theme after restart", restarted.textColor("Donker").luminance() > 0.5f)
    }

    @Test
    fun sendDebugLogUploadsTheAppsLogAndReportsSuccess() {
        // use closes the stub even when an assertion fails, which stops the server and clears the
        // base-URL property.
        Backend().use { backend ->
            val (_, screen) = openMeer()
            // The app's own log lines so far (this test's; the log file also holds earlier ones).
            val appLines = ShadowLog.getLogsForTag("nl.ns.mijnvertrektijd").map { "${"VDIWEA"[it.type - 2]}/nl.ns.mijnvertrektijd: ${it.msg.lines().first()}" }
            // Without app log lines, the forEach check below would pass with nothing to compare.
            assertTrue("the app logged nothing", appLines.isNotEmpty())

            screen.clickText("Foutopsporing versturen")
            screen.awaitUntil("success snackbar") { "Foutopsporing verzonden." in texts() }

            // The directory stream is closed by use. Exactly one file must have arrived under
            // diagnostics.
            val uploads = Files.list(backend.data.resolve("diagnostics")).use { it.toList() }
            assertEquals(1, uploads.size)
            val upload = uploads.single().readText().lines()
            // Besides log lines, the upload must hold a line about the notification permission.
            // The assertion message prints the whole upload.
            assertTrue(upload.toString(), upload.any { it.startsWith("Notification permission granted: ") })
            // Each rebuilt line must appear as a whole line of the upload.
            appLines.forEach { assertTrue("missing from the upload: $it", it in upload) }
            // Only the app's tag passes the filter.
            val entries = upload.filter { Regex("^[VDIWEA]/[^:]*: ").containsMatchIn(it) }
            assertTrue(entries.filterNot { it.substring(2).startsWith("nl.ns.mijnvertrektijd: ") }.toString(),
                entries.all { it.substring(2).startsWith("nl.ns.mijnvertrektijd: ") })
        }
    }

    @Test
    fun sendDebugLogWithTheBackendDownReportsFailure() {
        // The stub is created before openMeer, so its URL property is set while the app starts.
        // Closing it afterwards leaves no server for the upload.
        val backend = Backend()
        val (_, screen) = openMeer()
        backend.close()

        screen.clickText("Foutopsporing versturen")
        screen.awaitUntil("failure snackbar") { "Onbekende fout opgetreden bij het versturen." in texts() }
        // The failure snackbar must not appear alongside the success message.
        assertFalse("Foutopsporing verzonden." in screen.texts())
    }

    @Test
    fun accountCardShowsThePersonnelNumberAndLogoutReturnsToSignIn() {
        val (_, screen) = openMeer()
        // The card shows the employee id from the msal.employeeid property. On failure, the
        // message prints every text on screen.
        assertTrue(screen.texts().toString(), "Ingelogd als 123456" in screen.texts())
        assertNotNull(screen.byTag("logout-button"))

        screen.click(screen.byTag("logout-button")!!)

        // After logout the sign-in button must come back, and the home screen must be gone from
        // the semantics tree.
        screen.awaitUntil("sign-in screen") { byTag("sign-in-button") != null }
        assertTrue(screen.byTag("home-screen") == null)
    }
}
