/*
 * Drives the whole app under Robolectric to check how a refresh behaves when the sign-in has
 * expired. The test signs in with a configured account and one watch node, then passes the intro.
 * It then sets msal.expired and taps the refresh, which has no test tag and is found by its place
 * in the top bar. That tap must raise a dialog with the expired text. Tapping Inloggen in the
 * dialog must close it and leave a SignedIn session with no sign-in button, and a silent token
 * must succeed again.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.AuthResult
import auth.AuthManager
import kotlinx.coroutines.runBlocking
import nl.ns.mijnvertrektijd.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SignedIn
import support.Backend
import support.ComposeTree

/** An expired sign-in, met on the Dienst tab's refresh, asks the user to sign in again. */
@RunWith(RobolectricTestRunner::class)
class ExpiredAuthenticationTest {
    private val backend = Backend()
    private val expired = "Je inlog is verlopen. Log opnieuw in om verder te gaan."

    @After
    fun stop() {
        backend.close()
        // System properties are process-wide, so every one this test sets is cleared here to keep
        // it out of later tests.
        listOf("msal.account", "msal.expired", "wearable.nodes").forEach { System.clearProperty(it) }
    }

    @Test
    fun refreshWithAnExpiredSignInAsksToSignInAgain() {
        System.setProperty("msal.account", "anna.devries@example.com")
        System.setProperty("wearable.nodes", "watch-1=Horloge van Anna")
        val activity = ComposeTree.start(MainActivity::class.java)
        val screen = ComposeTree(activity).apply { signInAndPassIntro() }
        screen.awaitUntil("look-up form") { byTag("dienst_dienstZoeken") != null }

        System.setProperty("msal.expired", "true")
        // The refresh icon: the top bar's clickable beside its title.
        val title = screen.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Vertrektijd" } }
        screen.click(screen.nodes().first { SemanticsActions.OnClick in it.config && it.boundsInRoot.center.y in title.boundsInRoot.top..title.boundsInRoot.bottom })
        screen.awaitUntil("sign-in-again dialog") { expired in texts() }

        screen.clickText("Inloggen")
        screen.awaitUntil("dialog gone") { expired !in texts() }
        val auth = activity.dependencies.authenticationService
        assertTrue(auth.sessionState.value is SignedIn && screen.byTag("sign-in-button") == null)
        assertTrue(runBlocking { auth.acquireTokenSilent(AuthManager.DEFAULT_SCOPES) } is AuthResult.Success)
    }
}
