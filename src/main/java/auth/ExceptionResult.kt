/*
 * AuthState that carries the MSAL exception from a failed authentication.
 */
package auth

import com.microsoft.identity.client.exception.MsalException

class ExceptionResult(val exception: MsalException) : AuthState()
