package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import updates.DisplayUpdater
import app.logging.EventLogger
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel(
    eventLogger: EventLogger,
    val preferencesRepository: Settings,
    val displayUpdater: DisplayUpdater,
) : ViewModel() {
    /**
     * The context keeps viewModelScope's job, so work here is cancelled when the view model is
     * cleared. Dispatchers.Default replaces its dispatcher.
     */
    val dispatchScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.Default)
    /**
     * Seeded synchronously with the same key and default as loadTgvStatus, so collectors see a
     * value before any load.
     */
    val statusFlow = MutableStateFlow(preferencesRepository.preferences.getBoolean("TgvStatus", false))
    val statusState: StateFlow<Boolean> = statusFlow.asStateFlow()

    /**
     * The screen's toggle (a bound reference `setTgv(Z)V`): stores "TgvStatus", then shows it in
     * the status and on the watch (DisplayUpdater's isTgv). Started undispatched, so the status
     * and the display state change in the order the user toggles.
     */
    fun setTgv(enabled: Boolean) {
        preferencesRepository.editor.putBoolean("TgvStatus", enabled).apply()
        dispatchScope.launch(start = CoroutineStart.UNDISPATCHED) { toggleTgv(this@SettingsViewModel, enabled) }
    }
}
