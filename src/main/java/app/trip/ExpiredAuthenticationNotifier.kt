// The expired-authentication handler TripSessionRepository calls when the refresh token has
// expired: it asks the UI (through effects) to have the user sign in again.
package app.trip

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ExpiredAuthenticationNotifier {
    private val _effects = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** true = show the sign-in-again prompt. */
    val effects: SharedFlow<Boolean> = _effects

    suspend fun handle(): HandlerResult {
        _effects.emit(true)
        return HandlerResult.Handled
    }
}

enum class HandlerResult { Handled }
