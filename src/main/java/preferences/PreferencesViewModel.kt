package preferences

/** The TGV-proef view model under the name the root composable uses. */
typealias PreferencesViewModel = settings.SettingsViewModel
