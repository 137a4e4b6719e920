// Result of a silent token request, as TripSessionRepository handles it.
package app.model

sealed class AuthResult {
    data class Success(val accessToken: AccessToken) : AuthResult()

    /** No account is signed in, or the scopes were declined. */
    object Unavailable : AuthResult()

    /** The refresh token has expired: the user has to sign in again. */
    object Expired : AuthResult()

    /** Any other failure; a retry may help. */
    data class Error(val exception: Throwable?) : AuthResult()
}
