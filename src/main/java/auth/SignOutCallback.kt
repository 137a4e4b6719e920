package auth

import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Both outcomes resume normally with a SignOutResult; errors never reach the caller as exceptions.
 */
class SignOutCallback(
    val holder: AuthClient, val continuation: Continuation<SignOutResult>
) : ISingleAccountPublicClientApplication.SignOutCallback {
    override
    fun onError(exception: MsalException) {
        // Kind 1 selects the sign-out failure text.
        holder.logger.error(exception, ErrorMessageSupplier(exception, 1))
        continuation.resume(SignOutErrorResult(exception))
    }

    override
    fun onSignOut() {
        holder.logger.log(StatusMessageSupplier(1))
        continuation.resume(SignedOut)
    }
}
