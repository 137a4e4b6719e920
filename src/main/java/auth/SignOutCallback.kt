/*
 * Bridges MSAL's sign-out callback to a suspended caller that waits for a SignOutState, logging
 * each outcome first.
 */
package auth

import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Both outcomes resume normally with a SignOutState; errors never reach the caller as exceptions.
 */
class SignOutCallback(
    val client: AuthClient, val continuation: Continuation<SignOutState>
) : ISingleAccountPublicClientApplication.SignOutCallback {
    override
    fun onError(exception: MsalException) {
        // Kind 1 selects the sign-out wording in ErrorMessageSupplier.
        client.logger.error(exception, ErrorMessageSupplier(exception, 1))
        continuation.resume(SignOutErrorResult(exception))
    }

    override
    fun onSignOut() {
        client.logger.log(LogMessageSupplier(1))
        // SignedOut carries no data; only the error path keeps the exception.
        continuation.resume(SignedOut)
    }
}
