package home

/** home.HomeViewModel: the name the root screen uses for the preferences view model. */
typealias HomeViewModel = preferences.PreferencesViewModel
