package session

import com.microsoft.identity.client.IAccount

/** The sign-in session: the root screen shows the sign-in screen unless it is [SignedIn]. */
sealed class SessionState

/** Signed in with [account]. */
data class SignedIn(val account: IAccount) : SessionState()

/** No account signed in. */
data object SignedOut : SessionState()
