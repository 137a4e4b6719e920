/*
 * Clears flag, then signs in; the cast throws unless the receiver is an AuthManager.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import app.model.AuthContract
import auth.AuthManager

suspend fun AuthContract.resetSession(flag: MutableState<Boolean>) {
    flag.value = false
    (this as AuthManager).signIn()
}
