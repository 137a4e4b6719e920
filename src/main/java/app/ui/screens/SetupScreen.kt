// The setup step after the intro: a short text and a "Verder" button that ends it.
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import controls.PrimaryButton
import theme.LocalDimensions
import typography.AppText

/**
 * A centred text and a Verder button that calls onFinished directly; the screen keeps no state, so
 * what finishing means is up to the caller.
 */
@Composable
fun SetupScreen(onFinished: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(LocalDimensions.current.measurements.elementSpacing).testTag("setup-screen"),
        Arrangement.Center,
        Alignment.CenterHorizontally,
    ) {
        AppText("Je bent klaar om de app te gebruiken.")
        // Padding and spacing come from LocalDimensions, so they follow the theme's measurements.
        Spacer(Modifier.height(LocalDimensions.current.measurements.contentSpacing))
        PrimaryButton("Verder", onClick = onFinished)
    }
}
