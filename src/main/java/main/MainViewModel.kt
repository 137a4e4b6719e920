// The root view model: the sign-in session for the sign-in gate, and sign-in / sign-out.
package main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.api.AppLoggerApi
import auth.AuthManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import session.SessionState

class MainViewModel(
    private val logger: AppLoggerApi,
    private val authManager: AuthManager
) : ViewModel() {
    val sessionState: StateFlow<SessionState> = authManager.sessionState

    fun signIn() {
        logger.info { "Sign-in requested" }
        viewModelScope.launch { authManager.signIn() }
    }

    /** Reads the signed-in account again (at start-up). */
    suspend fun reloadSession() {
        authManager.reloadAccount()
    }

    fun signOut() {
        logger.info { "Sign-out requested" }
        viewModelScope.launch { authManager.signOut() }
    }
}
