/*
 * Turns MSAL's current-account callback into one AccountState that resumes a suspended caller;
 * account changes are only logged and do not resume it.
 */
package auth

import app.data.http.ConstantFactory
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AccountLoadCallback (
    val client: AuthClient, val continuation: Continuation<AccountState>
) : ISingleAccountPublicClientApplication.CurrentAccountCallback {
    override
    fun onAccountChanged(oldAccount: IAccount?, currentAccount: IAccount?) {
        client.logger.log(ConstantFactory(28))
    }

    override
    fun onAccountLoaded(activeAccount: IAccount?) {

        // A null account is not treated as an error; it resumes with NoAccountState.INSTANCE.
        continuation.resume(
            if (activeAccount != null) {
                client.logger.log(ConstantFactory(29))

                AccountSignedIn(activeAccount)
            } else {
                client.logger.log(LogMessageSupplier(0))

                NoAccountState.INSTANCE
            }
        )
    }

    override
    fun onError(exception: MsalException) {
        client.logger.error(exception, ErrorMessageSupplier(exception, 0))
        // The error comes back as an AuthFailure value rather than being thrown, so callers must
        // check the result.
        continuation.resume(AuthFailure(exception))
    }
}
