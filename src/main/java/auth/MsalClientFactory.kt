// Creates the MSAL single-account client that AuthClient.initialize() asks for: the real one, or
// the stand-in (stubs/java/msal) when the setting msal.account or msal.standin=true is present.
package auth

import android.content.Context
import app.logging.api.AppLoggerApi
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import msal.StandinSingleAccountApp

class MsalClientFactory(
    private val context: Context,
    private val configResId: Int,
    private val logger: AppLoggerApi
) : suspend () -> ISingleAccountPublicClientApplication {
    override suspend fun invoke(): ISingleAccountPublicClientApplication =
        if (useStandin()) {
            logger.warn { "Using the MSAL stand-in instead of the sign-in service" }
            StandinSingleAccountApp.create(context, configResId)
        } else {
            createSingleAccountAppAction(context, configResId, logger)
        }

    private fun useStandin(): Boolean =
        System.getProperty("msal.account") != null || System.getProperty("msal.standin") == "true"
}
