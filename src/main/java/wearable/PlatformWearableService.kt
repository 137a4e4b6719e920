package wearable

import kotlinx.coroutines.channels.Channel

/** The phone's side of the watch connection: messages (path, payload) queued for the watch. */
class PlatformWearableService {
    val sender: Channel<Pair<String, ByteArray>> = Channel(Channel.UNLIMITED)
}
