package main

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import settings.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import preferences.PreferencesState
import status.StatusActions
import status.StatusState

/**
 * What MainActivity's root screen reads (MainActivity.state): the settings, the preferences,
 * the signed-in account and the status banner, which this class owns.
 *
 * The root screen reads each member's `.value` while composing, so the members are Compose
 * [State]s: a change recomposes the root (a StateFlow's `.value` would be read once and go stale).
 * The given flows are mirrored into them in [scope] (the activity's main-thread scope).
 */
class MainActivityState(
    settings: StateFlow<Settings>,
    preferences: StateFlow<PreferencesState>,
    ui: StateFlow<MainUiState>,
    scope: CoroutineScope,
) {
    val settingsState: State<Settings> = settings.mirror(scope)

    val preferencesState: State<PreferencesState> = preferences.mirror(scope)

    val uiState: State<MainUiState> = ui.mirror(scope)

    private val status = mutableStateOf<StatusState>(StatusState.Idle)

    val statusState: State<StatusState> = status

    val statusActions: StatusActions = StatusActions(status)
}

private fun <T> StateFlow<T>.mirror(scope: CoroutineScope): State<T> {
    val state = mutableStateOf(value)
    scope.launch { collect { state.value = it } }
    return state
}
