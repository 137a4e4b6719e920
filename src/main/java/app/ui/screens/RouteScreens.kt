package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.dienst.DiagnosticsCollector
import app.dienst.util.DienstUtils
import app.dienst2.DienstViewModel
import app.compose.ComposeUtils
import app.model.AuthContract
import app.ui.util.UiUtils
import app.model.AccountResult
import app.model.NoAccount
import app.tgv.TgvProefEnabled
import bridge.erased
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import settings.SettingsViewModel

/*
 * The screens of the three routes: DienstUtils.DienstRoute (app/dienst/util/DienstUtils.kt),
 * ComposeUtils.renderMeerScreenWithSnackbar (app/compose/ComposeUtils.kt) and UiUtils.renderScreen
 * (app/ui/util/UiUtils.kt).
 */

/**
 * The Dienst route under the name DienstComposableEntry calls: DienstUtils.DienstRoute. When the
 * view model asks to start a synchronisation, [onStartSync] gets the dienst to send (its
 * label); the stop button calls [onStopSync].
 */
@Composable
fun DienstScreen(
    dienstViewModel: DienstViewModel,
    onStartSync: (String) -> Unit,
    onStopSync: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val onBindToService: (Context) -> Unit = remember(dienstViewModel, onStartSync) {
        { _: Context -> dienstViewModel.synchronisationDienst?.let(onStartSync) }
    }
    DienstUtils.DienstRoute(dienstViewModel, onBindToService, onStopSync, snackbarHostState)
}

/**
 * The "meer" route: the compiled Meer screen (ComposeUtils.renderMeerScreenWithSnackbar) with the
 * signed-in account read from [authenticationService] and the TGV-proef flag as a state flow.
 */
@Composable
fun MeerScreen(
    signOut: () -> Unit,
    authenticationService: AuthContract,
    darkmodeEnabled: Boolean,
    setDarkMode: (Boolean) -> Unit,
    appIntroClicked: () -> Unit,
    snackbarHostState: SnackbarHostState,
    logService: DiagnosticsCollector,
    helpButtonClicked: () -> Unit,
    tgvProefEnabled: Flow<Boolean>,
) {
    val session by authenticationService.sessionState.collectAsState()
    val account by produceState<AccountResult>(NoAccount, authenticationService, session) {
        value = authenticationService.loadCurrentAccount()
    }
    val scope = rememberCoroutineScope()
    val tgvProef = remember(tgvProefEnabled) {
        TgvProefEnabled(tgvProefEnabled as? StateFlow<Boolean> ?: tgvProefEnabled.stateIn(scope, SharingStarted.Eagerly, false))
    }
    Box(Modifier.fillMaxSize().testTag("meer-screen")) {
        ComposeUtils.renderMeerScreenWithSnackbar(
            signOut, account, darkmodeEnabled, erased(setDarkMode), appIntroClicked, snackbarHostState, logService,
            helpButtonClicked, tgvProef, currentComposer, 0,
        )
    }
}

/** The TGV-proef screen: UiUtils.renderScreen (status loaded on resume, the toggle, two info links). */
@Composable
fun TgvProefScreen(tgvProefViewModel: SettingsViewModel) {
    UiUtils.renderScreen(tgvProefViewModel, currentComposer, 0)
}
