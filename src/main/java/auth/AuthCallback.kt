/*
 * Adapts MSAL's authentication callback to a coroutine. Cancel, error and success each log and
 * then resume the waiting caller with a matching AuthState, so failures arrive as values, not
 * exceptions.
 */
package auth

import app.data.http.ConstantFactory
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AuthCallback(
    val client: AuthClient, val continuation: Continuation<AuthState>
) : AuthenticationCallback {
    override fun onCancel() {
        client.logger.log(ConstantFactory(25))
        // Cancellation has its own result, separate from an error.
        continuation.resume(CancelledResult)
    }

    override fun onError(exception: MsalException) {
        client.logger.error(exception, ConstantFactory(26))
        continuation.resume(ExceptionResult(exception))
    }

    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        client.logger.log(ConstantFactory(27))
        continuation.resume(SuccessResult(authenticationResult))
    }
}
