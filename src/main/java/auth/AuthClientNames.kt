// AuthClient.getMsalClient() under the name app/di/DeferredAction kind 3 uses (msalClient()).
package auth

import com.microsoft.identity.client.ISingleAccountPublicClientApplication

fun AuthClient.msalClient(): ISingleAccountPublicClientApplication = getMsalClient()
