// The sign-in-again prompt: the expired-authentication handler's effects shown as a dialog.
package app.ui.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.model.AuthContract
import app.settings2.collectEffects
import app.settings2.resetSession
import app.trip.ExpiredAuthenticationNotifier
import bridge.erased
import kotlinx.coroutines.launch
import nl.ns.mijnvertrektijd.R

/** While [notifier] asks for it, a dialog whose "Inloggen" has [auth] sign the kept account in again. */
@Composable
fun ExpiredAuthenticationHandler(notifier: ExpiredAuthenticationNotifier, auth: AuthContract) {
    val shown = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(notifier) { notifier.collectEffects(erased(shown)) }
    if (shown.value) {
        AlertDialog(
            onDismissRequest = {},
            text = { Text(stringResource(R.string.sign_in_expired)) },
            confirmButton = { TextButton(onClick = { scope.launch { auth.resetSession(shown) } }) { Text("Inloggen") } },
        )
    }
}
