/*
 * Suspends until MSAL finishes creating the single-account client application.
 * SingleAccountAppListener resumes with the application or rethrows the creation error to the
 * caller.
 */
package auth

import android.content.Context
import app.logging.api.AppLoggerApi
import com.microsoft.identity.client.PublicClientApplication
import kotlin.coroutines.suspendCoroutine

suspend fun createSingleAccountAppAction(
    context: Context,
    configResId: Int,
    logger: AppLoggerApi
) = suspendCoroutine { continuation ->
    PublicClientApplication.createSingleAccountPublicClientApplication(context, configResId,
        SingleAccountAppListener(logger, continuation)
    )
}
