// Outcome of a sign-out (SignOutCallback).
package auth

/**
 * SignedOut, SignOutErrorResult, or NoSignOutState (a Java singleton, so this stays abstract
 * rather than sealed).
 */
abstract class SignOutState

/** MSAL removed the account. */
object SignedOut : SignOutState()
