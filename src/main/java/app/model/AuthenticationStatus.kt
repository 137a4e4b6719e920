// app.model.AuthenticationStatus: the signed-in account as the settings screens see it, the result
// of AuthContract.loadCurrentAccount() (AccountLoaded = signed in).
package app.model

typealias AuthenticationStatus = AccountResult
