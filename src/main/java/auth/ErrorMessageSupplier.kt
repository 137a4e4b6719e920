/*
 * When invoked, builds a log message from an MSAL error code: kind 0 gives the account-retrieval
 * text, and any other kind gives the sign-out text.
 */
package auth

import com.microsoft.identity.client.exception.MsalException

class ErrorMessageSupplier(
    val exception: MsalException, val kind: Int
) : () -> Any? {

    override fun invoke(): Any = when (kind) {
        0 -> {
            "Account retrieval failed: " + exception.errorCode
        }
        else ->  {
            "Sign out failed: " + exception.errorCode
        }
    }
}
