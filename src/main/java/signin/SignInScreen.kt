/*
 * Shows the sign-in screen: a centred column with the app name, a line on why to sign in, and a
 * button that calls the given callback. signInScreen is the entry for compiled-form callers, which
 * pass a composer and changed flags; it hands the callback to the SignIn composable through
 * ComposableCall.run1.
 */
package signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bridge.ComposableCall

/** The sign-in screen shown while no account is signed in. */
object SignInScreen {
    /** Compiled form: [onSignIn] starts the interactive sign-in. */
    @JvmStatic
    fun signInScreen(onSignIn: () -> Unit, composer: Composer, changed: Int) {
        // The caller's changed flags go to run1 with onSignIn as its single argument.
        ComposableCall.run1(onSignIn, composer, changed) { onSignIn -> SignIn(onSignIn) }
    }

    /** App name, a line on why to sign in, and the "Inloggen" button ("sign-in-button"). */
    @Composable
    fun SignIn(onSignIn: () -> Unit) {
        // fillMaxSize together with Arrangement.Center and CenterHorizontally centres the content
        // on the screen, inside 24 dp padding.
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(nl.ns.mijnvertrektijd.R.string.app_name),
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "Log in met je werkaccount om je dienst te bekijken en naar je horloge te sturen.",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(24.dp))
            // The test tag lets UI tests find the button; a click only calls onSignIn, and signing
            // in is left to the caller.
            Button(onClick = onSignIn, modifier = Modifier.testTag("sign-in-button")) {
                Text("Inloggen")
            }
        }
    }
}
