package app.network

import A7.g_2
import kotlin.time.toKotlinDuration
import kotlinx.coroutines.delay

// Cancels the call once the configured duration has passed
suspend fun CallDeadline.callOnDeadline(call: g_2) {
    delay(duration.toKotlinDuration())
    // Reached only if the delay completes; cancelling this coroutine earlier leaves the call
    // running.
    call.a.cancel()
}
