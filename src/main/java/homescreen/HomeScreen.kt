package homescreen

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.ui.screens.DienstTgvScreenRenderer
import main.MainViewModel
import bridge.ComposableCall
import com.microsoft.identity.client.IAccount
import settings.Settings
import settings.SettingsViewModel
import nl.ns.mijnvertrektijd.MainActivity
import nl.ns.mijnvertrektijd.android_services.SynchronisationService
import preferences.PreferencesState
import app.dienst2.DienstViewModel

/** The home screen shown once signed in (app.ui.screens.DienstTgvScreen). */
object HomeScreen {
    /**
     * Compiled form, as the root screen calls it: [changed] holds the change bits of the first ten
     * parameters, [changed1] those of [account].
     */
    @JvmStatic
    fun homeScreen(
        mainViewModel: MainViewModel,
        dienstViewModel: DienstViewModel,
        tgvProefViewModel: SettingsViewModel,
        settings: Settings,
        bindToService: (Intent) -> Unit,
        unbindFromService: () -> Unit,
        darkMode: Boolean,
        setDarkMode: (Boolean) -> Unit,
        signOut: () -> Unit,
        preferences: PreferencesState,
        account: IAccount?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        ComposableCall.run(composer, 0) {
            Home(mainViewModel, dienstViewModel, tgvProefViewModel, bindToService, unbindFromService, darkMode, setDarkMode, signOut)
        }
    }

    /** Hands the screen's values to DienstTgvScreenRenderer, which renders DienstTgvScreen for the main view model. */
    @Composable
    private fun Home(
        mainViewModel: MainViewModel,
        dienstViewModel: DienstViewModel,
        tgvProefViewModel: SettingsViewModel,
        bindToService: (Intent) -> Unit,
        unbindFromService: () -> Unit,
        darkMode: Boolean,
        setDarkMode: (Boolean) -> Unit,
        signOut: () -> Unit,
    ) {
        val context = LocalContext.current
        val container = (context as MainActivity).dependencies
        val onStartSync: (String) -> Unit = { dienst ->
            // A looked-up dienst goes by its key, which the service reads from the search-options store.
            val key = dienstViewModel.opgezochteDienstsleutel
            container.zoekOptiesStore.value.zoekOpties = key
            val cmd = if (key != null) "cmd_start_opgezochte_synchronisation" else "cmd_start_synchronisation"
            bindToService(Intent(context, SynchronisationService::class.java).putExtra("cmd", cmd).putExtra("dienst", dienst))
        }
        DienstTgvScreenRenderer(
            mainViewModel, dienstViewModel, tgvProefViewModel, container.settings.value, onStartSync, unbindFromService,
            darkMode, setDarkMode, signOut, container.diagnosticsCollector.value, container.flagStatus.value.tgvProefEnabled, 2,
        )()
    }
}
