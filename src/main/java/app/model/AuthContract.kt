// The auth service as the screens and repositories see it; auth.AuthManager implements it.
package app.model

import auth.AuthState
import auth.SignOutState
import kotlinx.coroutines.flow.StateFlow
import session.SessionState

interface AuthContract {
    /** Signed in or out, as the UI shows it. */
    val sessionState: StateFlow<SessionState>

    /** Interactive sign-in with the activity in the foreground. */
    suspend fun signIn(): AuthState

    suspend fun signOut(): SignOutState

    /** An access token for the scopes in [selected], without user interaction. */
    suspend fun acquireTokenSilent(selected: List<String>): AuthResult

    suspend fun loadCurrentAccount(): AccountResult
}
