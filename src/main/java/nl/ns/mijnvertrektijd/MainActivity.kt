/*
 * Sets up the root Compose screen once the activity is created, taking the shared dependency
 * container from the application and building the screen's state holder from it. The account part
 * of that state comes from the authentication session flow: each session value is mapped to a
 * MainUiState holding the signed-in account, or null. The two remaining methods drive
 * SynchronisationService only through start intents. Stopping also goes through a start intent, so
 * the service can clear its alarms and push topic before it stops itself.
 */
package nl.ns.mijnvertrektijd

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import app.ui.ComposeContentFunction
import app.di.AppContainer
import app.di.launchDarklyInit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import main.MainActivityState
import main.MainUiState
import nl.ns.mijnvertrektijd.android_services.SynchronisationService
import preferences.PreferencesState
import session.SignedIn

class MainActivity : ComponentActivity() {
    lateinit var dependencies: AppContainer

    /** What the root screen reads besides its view models: settings, preferences, account, status. */
    lateinit var state: MainActivityState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading value forces the application's lazy container, so the first component to get
        // here creates it.
        dependencies = (application as MijnVertrektijdApplication).dependencies.value
        dependencies.featureLoggingFactory.getLogger(MainActivity::class.java)
        val settings = dependencies.settings.value
        // Eagerly starts collecting at once, so the state holds MainUiState(null) until the
        // session emits, and any session that is not SignedIn also gives a null account.
        val account = dependencies.authenticationService.sessionState
            .map { MainUiState((it as? SignedIn)?.account) }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, MainUiState(null))
        // Settings and preferences are seeded from the values read once here, each wrapped in its
        // own MutableStateFlow.
        state = MainActivityState(
            MutableStateFlow(settings),
            MutableStateFlow(PreferencesState.read(settings.preferences)),
            account,
            lifecycleScope,
        )

        // GlobalScope is not tied to lifecycleScope, so this launch keeps running after the
        // activity is destroyed.
        GlobalScope.launch {
            launchDarklyInit()
        }


        setContent(content = {
            ComposeContentFunction(this, 7, settings).invoke(currentComposer, 0)
        })
    }

    /** Starts the synchronisation service with the command in [intent]. */
    fun onBindToService(intent: Intent) {
        // A service started this way must call startForeground soon after; SynchronisationService
        // does so in its onCreate.
        startForegroundService(intent)
    }

    /** Stops the synchronisation: its alarms, push topic and the service itself. */
    fun onUnbindToService() {
        // startService rather than stopService, so that onStartCommand runs the stop command and
        // the service cleans up and calls stopSelf.
        startService(Intent(this, SynchronisationService::class.java).putExtra("cmd", "cmd_stop_synchronisation"))
    }
}
