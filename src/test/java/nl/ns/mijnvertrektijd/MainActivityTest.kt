/*
 * Checks that the package's launch intent points at MainActivity. It then checks that starting
 * MainActivity from that intent shows the sign-in button and the text Inloggen.
 */
package nl.ns.mijnvertrektijd

import android.content.Intent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import support.ComposeTree

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherActivityStartsOnTheSignInScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(launch.component!!.className == MainActivity::class.java.name)

        val activity = ComposeTree.start(MainActivity::class.java, Intent(launch))
        val screen = ComposeTree(activity).apply { settle() }

        assertNotNull(screen.byTag("sign-in-button"))
        // The message argument prints every text on the screen if the check fails.
        assertTrue(screen.texts().toString(), "Inloggen" in screen.texts())
    }
}
