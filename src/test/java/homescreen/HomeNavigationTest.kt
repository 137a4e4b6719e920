package homescreen

import java.io.File
import nl.ns.mijnvertrektijd.MainActivity
import com.launchdarkly.sdk.android.LDClient
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.ComposeTree

@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {
    @Before
    fun newProcess() {
        // The flag client is process-wide; each test starts as a new app process.
        LDClient.instances = null
    }

    @After
    fun clearSettings() {
        listOf("msal.account", "launchdarkly.flags").forEach { System.clearProperty(it) }
    }

    private fun ComposeTree.awaitTag(tag: String) = awaitUntil(tag) { byTag(tag) != null }

    @Test
    fun introAndSetupLeadToDienstThenMeerTgvProefAndBack() {
        System.setProperty("msal.account", "anna.devries@example.com")
        val flags = File.createTempFile("flags", ".json").apply { writeText("""{"tgv-proef": true}"""); deleteOnExit() }
        System.setProperty("launchdarkly.flags", flags.path)
        val activity = ComposeTree.start(MainActivity::class.java)
        val screen = ComposeTree(activity).apply { settle() }
        screen.click(screen.byTag("sign-in-button")!!)
        screen.awaitTag("app-intro")

        screen.clickText("Aan de slag")
        repeat(3) { screen.clickText("Volgende") }
        screen.clickText("Klaar")
        screen.awaitTag("setup-screen")
        screen.clickText("Verder")
        // The Dienst tab: loading, then the synchronisation screen once the dienst is fetched.
        screen.awaitUntil("Dienst tab") { byTag("dienst_loading") != null || byTag("dienst_synchronisationScreen") != null }

        screen.clickText("Meer")
        screen.awaitTag("meer-screen")
        screen.awaitTag("tgv-proef-entry")
        screen.click(screen.byTag("tgv-proef-entry")!!)
        // The TGV-proef screen (UiUtils.renderScreen) has no test tag: its toggle row's label shows it.
        screen.awaitUntil("TGV-proef screen") { "TGV-proef op mijn horloge" in texts() }

        screen.click(screen.byDescription("Terug")!!)
        screen.awaitTag("meer-screen")
    }
}
