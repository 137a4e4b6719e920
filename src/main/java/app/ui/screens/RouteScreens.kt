package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.dienst.DiagnosticsCollector
import app.dienst.util.DienstUtils
import app.dienst2.DienstViewModel
import app.model.AuthContract
import kotlinx.coroutines.flow.Flow
import settings.SettingsViewModel

/*
 * The screens of the three routes. The Dienst route shows DienstUtils.DienstRoute
 * (app/dienst/util/DienstUtils.kt); the content of the other two lives in compiled form in
 * app/compose/ComposeUtils.kt (renderMeerScreenWithSnackbar) and app/ui/util/UiUtils.kt
 * (renderScreen); until those are joined, Meer opens an empty screen with its TGV-proef entry.
 */

/**
 * The Dienst route under the name DienstComposableEntry calls: DienstUtils.DienstRoute. When the
 * view model asks to start a synchronisation, [handleNfcIntent] gets the dienst to send (its
 * label); the stop button calls [stopNfcSession].
 */
@Composable
fun DienstScreen(
    dienstViewModel: DienstViewModel,
    handleNfcIntent: (String) -> Unit,
    stopNfcSession: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val onBindToService: (Context) -> Unit = remember(dienstViewModel, handleNfcIntent) {
        { _: Context -> dienstViewModel.synchronisationDienst?.let(handleNfcIntent) }
    }
    DienstUtils.DienstRoute(dienstViewModel, onBindToService, stopNfcSession, snackbarHostState)
}

@Composable
fun MeerScreen(
    signOut: () -> Unit,
    authenticationStatus: AuthContract,
    darkmodeEnabled: Boolean,
    setDarkMode: (Boolean) -> Unit,
    appIntroClicked: () -> Unit,
    snackbarHostState: SnackbarHostState,
    logService: DiagnosticsCollector,
    helpButtonClicked: () -> Unit,
    tgvProefEnabled: Flow<Boolean>,
) {
    val tgvProef by tgvProefEnabled.collectAsState(false)
    Column(Modifier.fillMaxSize().testTag("meer-screen")) {
        if (tgvProef) {
            TextButton(onClick = helpButtonClicked, modifier = Modifier.testTag("tgv-proef-entry")) { Text("TGV-proef") }
        }
    }
}

@Composable
fun TgvProefScreen(tgvProefViewModel: SettingsViewModel) {
    Box(Modifier.fillMaxSize().testTag("tgv-proef-screen"))
}
