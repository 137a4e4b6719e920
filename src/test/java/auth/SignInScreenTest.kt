/*
 * Starts MainActivity under Robolectric and drives the sign-in screen. With an account configured,
 * tapping the sign-in button reaches the home screen, and a sign-out through MainViewModel brings
 * the button back. With msal.cancel set, the tap leaves the sign-in screen in place and the
 * cancellation appears under the app's log tag. startApp settles the Compose tree before
 * returning, so the first lookup sees a rendered screen.
 */
package auth

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import main.MainViewModel
import nl.ns.mijnvertrektijd.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import support.ComposeTree

@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {
    @After
    fun clearSettings() {
        listOf("msal.account", "msal.cancel").forEach { System.clearProperty(it) }
    }

    private fun startApp(): Pair<MainActivity, ComposeTree> {
        val activity = ComposeTree.start(MainActivity::class.java)
        return activity to ComposeTree(activity).apply { settle() }
    }

    @Test
    fun signInReachesHomeAndSignOutReturnsToSignIn() {
        System.setProperty("msal.account", "anna.devries@example.com")
        val (activity, screen) = startApp()

        screen.click(screen.byTag("sign-in-button")!!)
        screen.awaitUntil { byTag("home-screen") != null }
        assertNotNull(screen.byTag("home-screen"))
        assertNull(screen.byTag("sign-in-button"))

        // ViewModelProvider(activity) returns the activity's own MainViewModel instance, so this
        // sign-out changes what the screen shows.
        ViewModelProvider(activity)[MainViewModel::class.java].signOut()
        screen.awaitUntil { byTag("sign-in-button") != null }
        assertNotNull(screen.byTag("sign-in-button"))
    }

    @Test
    fun cancelledSignInStaysOnTheSignInScreenAndIsLogged() {
        System.setProperty("msal.account", "anna.devries@example.com")
        System.setProperty("msal.cancel", "true")
        val (_, screen) = startApp()

        screen.click(screen.byTag("sign-in-button")!!)
        val logged = { ShadowLog.getLogsForTag("nl.ns.mijnvertrektijd").any { "Authentication cancelled" in it.msg } }
        screen.awaitUntil { logged() }

        assertTrue(logged())
        assertNotNull(screen.byTag("sign-in-button"))
        assertNull(screen.byTag("home-screen"))
    }
}
