package app.preferences

typealias PreferencesRepository = settings.Settings
