/*
 * Receives the outcome of creating MSAL's single-account application and resumes the coroutine
 * suspended in createSingleAccountAppAction, logging each outcome first.
 */
package auth

import app.data.http.ConstantFactory
import app.logging.api.AppLoggerApi
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SingleAccountAppListener(
    val logger: AppLoggerApi,
    val continuation: Continuation<ISingleAccountPublicClientApplication>,
) : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
    override
    fun onCreated(application: ISingleAccountPublicClientApplication) {
        logger.log(ConstantFactory(23))
        // On success, the application itself becomes the return value of the suspended call.
        continuation.resume(application)
    }

    override
    fun onError(exception: MsalException) {
        logger.error(exception, ConstantFactory(24))
        // Unlike the authentication and sign-out callbacks, this rethrows creation errors in the
        // caller instead of wrapping them in a state.
        continuation.resumeWithException(exception)
    }
}
