/*
 * AuthState holding the MSAL result of a successful authentication.
 */
package auth

import com.microsoft.identity.client.IAuthenticationResult

class SuccessResult(val result: IAuthenticationResult) : AuthState()
