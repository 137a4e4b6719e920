package app.network

import okhttp3.Interceptor
import kotlin.time.toKotlinDuration
import kotlinx.coroutines.delay

// Cancels the call once the configured duration has passed
suspend fun CallDeadline.callOnDeadline(chain: Interceptor.Chain) {
    delay(duration.toKotlinDuration())
    // Reached only if the delay completes; cancelling this coroutine earlier leaves the call
    // running.
    chain.call().cancel()
}
