// Builds main.MainViewModel; the root composable sets logger and authenticationService first.
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.logging.api.AppLoggerApi
import auth.AuthManager
import main.MainViewModel

/**
 * Both properties must be set before create runs; if either is still null, create throws
 * IllegalStateException naming it.
 */
class MainViewModelFactory : ViewModelProvider.Factory {
    var logger: AppLoggerApi? = null

    var authenticationService: AuthManager? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts MainViewModel or a supertype of it; any other class throws
        // IllegalArgumentException.
        require(modelClass.isAssignableFrom(MainViewModel::class.java)) { "Unknown view model $modelClass" }
        return MainViewModel(
            checkNotNull(logger) { "logger not set" },
            checkNotNull(authenticationService) { "authenticationService not set" }
        ) as T
    }
}
