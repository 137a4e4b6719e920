/*
 * Writes each effect the notifier emits into the Compose state while collection runs.
 */
package app.settings2

import app.trip.ExpiredAuthenticationNotifier
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

suspend fun ExpiredAuthenticationNotifier.collectEffects(state: MutableState<Any?>) {
    effects.collectLatest { state.value = it }
}
