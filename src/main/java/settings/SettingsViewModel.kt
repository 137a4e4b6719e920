package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineScopeHolder
import updates.DisplayUpdater
import app.logging.EventLogger
import app.preferences.PreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel(
    eventLogger: EventLogger,
    val preferencesRepository: PreferencesRepository,
    val watchFacade: DisplayUpdater,
) : ViewModel() {
    /**
     * The context keeps viewModelScope's job, so work here is cancelled when the view model is
     * cleared. Dispatchers.Default replaces its dispatcher.
     */
    val dispatchScope = CoroutineScopeHolder(viewModelScope.coroutineContext + Dispatchers.Default)
    /**
     * Seeded synchronously with the same key and default as loadTgvStatus, so collectors see a
     * value before any load.
     */
    val statusFlow = MutableStateFlow(preferencesRepository.preferences.getBoolean("TgvStatus", false))
    val statusState: StateFlow<Boolean> = statusFlow.asStateFlow()
}
