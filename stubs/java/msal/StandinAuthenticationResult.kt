// Stand-in for MSAL's client: a sign-in or silent-token result with an opaque random token.
package msal

import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import java.util.Date
import java.util.UUID

data class StandinAuthenticationResult(
    private val token: String,
    private val expires: Date,
    private val signedIn: IAccount,
    private val scopes: Array<String>
) : IAuthenticationResult {
    /**
     * Each call gives a new random UUID; MSAL's result keeps its request's correlation id.
     */
    override fun getAccessToken(): String = token

    override fun getAuthorizationHeader(): String = "Bearer $token"

    override fun getAuthenticationScheme(): String = "Bearer"

    override fun getExpiresOn(): Date = expires

    override fun getTenantId(): String = signedIn.tenantId

    override fun getAccount(): IAccount = signedIn

    override fun getScope(): Array<String> = scopes

    override fun getCorrelationId(): UUID = UUID.randomUUID()
}
