package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.logging.EventLogger
import settings.Settings
import settings.SettingsViewModel
import updates.DisplayUpdater

/** Builds the TGV-proef view model from the container's event logger, preferences and watch display. */
class PreferencesViewModelFactory(
    private val eventLogger: EventLogger,
    private val settings: Settings,
    private val displayUpdater: DisplayUpdater,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsViewModel(eventLogger, settings, displayUpdater) as T
}
