// Log messages of SubscriptionManager and TopicSubscriptionListener, built only when written.
package app.dienst

/** Kind 0 subscribed to the dienst topic, 1 failed to; 2 unsubscribed from it, 3 failed to; 4 unsubscribed from the briberia topic, else failed to. */
class TopicMessage(private val topic: String, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "Subscribed to dienst-topic $topic"
        1 -> "Failed to subscribe to dienst-topic $topic"
        2 -> "Unsubscribed from dienst-topic $topic"
        3 -> "Failed to unsubscribe from dienst-topic $topic"
        4 -> "Unsubscribed from briberia-topic $topic"
        else -> "Failed to unsubscribe from briberia-topic $topic"
    }
}

/** Kind 0 subscribing to a briberia, 1 subscribed, else failed to. */
class BriberiaMessage(private val nummer: Int, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "Subscribing to briberia $nummer"
        1 -> "Subscribed to briberia $nummer"
        else -> "Failed to subscribe to briberia $nummer"
    }
}
