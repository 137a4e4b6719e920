// Outcome of an interactive sign-in or a silent token request (AuthCallback).
package auth

/**
 * What an MSAL authentication callback delivered: SuccessResult, ExceptionResult or
 * CancelledResult. None of them is thrown.
 */
sealed class AuthState

/** The user closed the interactive sign-in. */
object CancelledResult : AuthState()
