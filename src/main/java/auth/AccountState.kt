// Outcome of loading MSAL's current account (AccountLoadCallback): AccountSignedIn, NoAccountState
// (a Java singleton, NoAccountState.INSTANCE) or AuthFailure.
package auth

import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.exception.MsalException

/** Open to Java (NoAccountState.java extends it), so abstract rather than sealed. */
abstract class AccountState

/** An account is signed in. */
class AccountSignedIn(val account: IAccount) : AccountState()

/** The account could not be read. */
class AuthFailure(val exception: MsalException) : AccountState()
