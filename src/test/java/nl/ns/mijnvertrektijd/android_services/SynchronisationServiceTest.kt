// SynchronisationService under Robolectric with the app's own application class: a start command
// without a dienst is refused.
package nl.ns.mijnvertrektijd.android_services

import android.content.Intent
import android.os.Looper
import android.util.Log
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import services.InitialSynchronisationState

@RunWith(RobolectricTestRunner::class)
class SynchronisationServiceTest {

    @Test
    fun startWithoutDienstIsLoggedAndStartsNothing() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is MijnVertrektijdApplication)
        val intent = Intent(application, SynchronisationService::class.java)
            .putExtra("cmd", "cmd_start_synchronisation")

        val controller = Robolectric.buildService(SynchronisationService::class.java, intent).create()
        val result = controller.get().onStartCommand(intent, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val service = controller.get()

        assertEquals(android.app.Service.START_STICKY, result)
        assertTrue(
            ShadowLog.getLogs().any {
                it.type == Log.ERROR && it.msg.contains("Unable to start synchronisation, dienst can not be null.")
            }
        )
        assertNull(service.syncJob)
        assertEquals(InitialSynchronisationState, SynchronisationService.scope.value)
        // The service's session exists but holds no dienst.
        assertNull(service.statusStore.state.value)
        assertForeground(service)
    }

    private fun assertForeground(service: SynchronisationService) {
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("SYNCHRONISATION_CHANNEL_V2", notification.channelId)
        assertEquals(342, shadowOf(service).lastForegroundNotificationId)
    }
}
