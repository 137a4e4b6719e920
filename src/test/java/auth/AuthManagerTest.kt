// AuthManager against the MSAL stand-in: start-up, sign-in, silent token, sign-out, cancel, failure.
package auth

import android.app.Activity
import android.app.Application
import app.logging.api.AppLoggerApi
import app.model.AccountLoaded
import app.model.AuthResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.SignedIn
import session.SignedOut
import java.time.Instant

/**
 * Each test builds a fresh AuthManager on the Robolectric application and checks its session
 * state, its results and the exact lines it logs. The msal.* system properties set inside a test
 * decide whether an account exists and whether sign-in is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthManagerTest {
    /** "LEVEL message", and the throwable of error lines. */
    private val lines = mutableListOf<String>()
    /**
     * Each error() call adds one entry here, possibly null, so the order of entries follows error
     * calls only, not all of lines.
     */
    private val errors = mutableListOf<Throwable?>()

    /**
     * Turns every log call into a level prefix plus the evaluated message, so tests can look for
     * exact strings such as "INFO Authentication cancelled".
     */
    private val logger = object : AppLoggerApi {
        override fun verbose(message: () -> Any?) { lines += "VERBOSE ${message()}" }
        override fun debug(message: () -> Any?) { lines += "DEBUG ${message()}" }
        override fun info(message: () -> Any?) { lines += "INFO ${message()}" }
        override fun warn(message: () -> Any?) { lines += "WARN ${message()}" }
        override fun error(error: Throwable?, message: () -> Any?) {
            lines += "ERROR ${message()}"
            errors += error
        }
    }

    private lateinit var manager: AuthManager

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        val tracker = ActivityTracker()
        application.registerActivityLifecycleCallbacks(tracker)
        // The activity is built and set up after the tracker is registered, so the tracker already
        // has a running activity on record when AuthManager receives it.
        Robolectric.buildActivity(Activity::class.java).setup()
        manager = AuthManager(application, logger, tracker)
    }

    @After
    fun tearDown() {
        listOf("msal.account", "msal.cancel").forEach { System.clearProperty(it) }
    }

    @Test
    fun startWithoutAccountIsSignedOut() = runBlocking {
        // Every test calls authenticate() first, before any sign-in or token call.
        manager.authenticate()
        assertEquals(SignedOut, manager.sessionState.value)
        assertTrue(lines.contains("INFO Account retrieval successful: signed out"))
    }

    @Test
    fun signInGivesTokenThenSignOut() = runBlocking {
        System.setProperty("msal.account", "anna.devries@example.com")
        manager.authenticate()
        assertTrue(manager.signIn() is SuccessResult)
        val session = manager.sessionState.value
        assertTrue(session is SignedIn && session.account.username == "anna.devries@example.com")

        val token = manager.acquireTokenSilent(selected = listOf("api://dienst/.default"))
        assertTrue(token is AuthResult.Success)
        token as AuthResult.Success
        assertTrue(token.accessToken.token.isNotEmpty() && token.accessToken.validBefore.isAfter(Instant.now()))
        assertEquals("anna.devries@example.com", (manager.loadCurrentAccount() as AccountLoaded).account.email)

        // auth.SignedOut is this package's sign-out result, not session.SignedOut, the session
        // state imported above.
        assertTrue(manager.signOut() is auth.SignedOut)
        assertEquals(SignedOut, manager.sessionState.value)
        // Once signed out, a silent token request gives Unavailable instead of a token.
        assertEquals(AuthResult.Unavailable, manager.acquireTokenSilent(selected = listOf("api://dienst/.default")))
    }

    @Test
    fun cancelledSignInStaysSignedOut() = runBlocking {
        System.setProperty("msal.account", "anna.devries@example.com")
        System.setProperty("msal.cancel", "true")
        manager.authenticate()
        assertEquals(CancelledResult, manager.signIn())
        assertEquals(SignedOut, manager.sessionState.value)
        assertTrue(lines.contains("INFO Authentication cancelled"))
    }

    @Test
    fun failedSignInStaysSignedOutAndIsLogged() = runBlocking {
        // Unlike the successful test, no msal.account is set here, and sign-in must end in
        // ExceptionResult with an MsalClientException among the logged errors.
        manager.authenticate()
        assertTrue(manager.signIn() is ExceptionResult)
        assertEquals(SignedOut, manager.sessionState.value)
        assertTrue(lines.contains("ERROR Authentication failed"))
        assertTrue(errors.any { it is com.microsoft.identity.client.exception.MsalClientException })
    }
}
