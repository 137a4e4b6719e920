/*
 * SignOutState holding the MSAL exception that made sign-out fail.
 */
package auth

import com.microsoft.identity.client.exception.MsalException

class SignOutErrorResult(val exception: MsalException) : SignOutState()
