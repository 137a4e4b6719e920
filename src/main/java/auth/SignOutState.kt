// Outcome of a sign-out (SignOutCallback); SignOutResult is the name AuthClient.signOut gives it.
package auth

/**
 * SignedOut, SignOutErrorResult, or NoSignOutState (a Java singleton, so this stays abstract
 * rather than sealed).
 */
abstract class SignOutState

typealias SignOutResult = SignOutState

/** MSAL removed the account. */
object SignedOut : SignOutState()
