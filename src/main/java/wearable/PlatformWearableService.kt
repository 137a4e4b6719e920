package wearable

import app.wearable.WearableIdle
import app.wearable.WearableResult
import app.wearable.WearableSuccess
import com.google.android.gms.wearable.Node
import kotlinx.coroutines.channels.Channel

/**
 * The phone's side of the watch connection: messages (path, payload) queued for the watch, and
 * the watches to choose from, which [nodeSource] gives (none set: no watch list).
 */
class PlatformWearableService(var nodeSource: (suspend () -> List<Node>)? = null) {
    val sender: Channel<Pair<String, ByteArray>> = Channel(Channel.UNLIMITED)

    /** The watches from [nodeSource], or [WearableIdle] when no source is set. */
    suspend fun fetchWearableResult(): WearableResult {
        val source = nodeSource ?: return WearableIdle
        return WearableSuccess(source())
    }
}
