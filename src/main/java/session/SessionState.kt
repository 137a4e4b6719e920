// The app's sign-in session as the UI sees it.
package session

sealed class SessionState

data class SignedIn(val account: com.microsoft.identity.client.IAccount) : SessionState()

object SignedOut : SessionState()
