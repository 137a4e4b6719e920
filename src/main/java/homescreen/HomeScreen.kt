package homescreen

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import auth.AuthViewModel
import bridge.ComposableCall
import com.microsoft.identity.client.IAccount
import connection.ConnectionState
import home.HomeViewModel
import preferences.PreferencesState
import routing.RouteHolder

/** The home screen shown once signed in. Its content (intro, tabs) comes with a later issue. */
object HomeScreen {
    /**
     * Compiled form, as the root screen calls it: [changed] holds the change bits of the first ten
     * parameters, [changed1] those of [account].
     */
    @JvmStatic
    fun homeScreen(
        authViewModel: AuthViewModel,
        routeHolder: RouteHolder,
        homeViewModel: HomeViewModel,
        connection: ConnectionState,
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
        ComposableCall.run(composer, 0) { Home() }
    }

    @Composable
    private fun Home() {
        Box(Modifier.fillMaxSize().testTag("home-screen"))
    }
}
