// Outcome of an interactive sign-in or a silent token request (AuthCallback); SignInResult is
// the name AuthClient.signIn gives it.
package auth

/**
 * What an MSAL authentication callback delivered: SuccessResult, ExceptionResult or
 * CancelledResult. None of them is thrown.
 */
sealed class AuthState

typealias SignInResult = AuthState

/** The user closed the interactive sign-in. */
object CancelledResult : AuthState()
