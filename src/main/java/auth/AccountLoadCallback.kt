package auth

import app.authmessages.AuthLogMessage
import auth.singletons.NoAccountState
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AccountLoadCallback (
    val holder: AuthClient, val continuation: Continuation<AccountState>
) : ISingleAccountPublicClientApplication.CurrentAccountCallback {
    override
    /**
     * Only logs and does not resume, so the caller keeps waiting for onAccountLoaded or onError.
     */
    fun onAccountChanged(oldAccount: IAccount?, currentAccount: IAccount?) {
        holder.logger.log(AuthLogMessage(28))
    }

    override
    /**
     * A null account is not an error and resumes with NoAccountState.
     */
    fun onAccountLoaded(activeAccount: IAccount?) {

        continuation.resume(
            if (activeAccount != null) {
                holder.logger.log(AuthLogMessage(29))

                AccountSignedIn(activeAccount)
            } else {
                holder.logger.log(StatusMessageSupplier(0))

                NoAccountState
            }
        )
    }

    override
    fun onError(exception: MsalException) {
        // Failures are wrapped in AuthFailure and returned, never thrown to the caller.
        holder.logger.error(exception, ErrorMessageSupplier(exception, 0))
        continuation.resume(AuthFailure(exception))
    }
}
