// Names that app.ui.screens classes of another version use for this version's parts.
@file:Suppress("FunctionName")

package app.ui.screens

import androidx.compose.runtime.Composable
import toolbar.AppTopBar

/** RefreshableTopBar (SettingsRefreshBar) = the app's top bar, toolbar.AppTopBar, its arguments in the same order. */
@Composable
fun RefreshableTopBar(showRefresh: Boolean, refreshing: Boolean, refresh: () -> Unit, back: (() -> Unit)?, title: String) =
    AppTopBar(showRefresh, refreshing, refresh, back, title)

/** MainViewModel (DienstTgvScreenRenderer) = the main view model, which holds the sign-in state. */
typealias MainViewModel = main.MainViewModel

/** SettingsViewModel (DienstTgvScreenRenderer) = the TGV-proef view model. */
typealias SettingsViewModel = settings.SettingsViewModel
