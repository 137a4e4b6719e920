// Result of loading the signed-in account (AuthManager.loadCurrentAccount).
package app.model

sealed class AccountResult

/** The signed-in user; SubscriptionManager builds the dienst topic from account.email. */
data class AccountLoaded(val account: User) : AccountResult()

object NoAccount : AccountResult()

data class AccountError(val exception: Throwable) : AccountResult()
