/*
 * Builds a log message from a payload, as a function object that the logger can call; the kind
 * code chooses the message template.
 */
package app.sync

class LogMessageSupplier(private val payload: String, private val kind: Int) : () -> String {

    override fun invoke(): String {
        // Codes 0 to 5 each select a fixed template. Any other code, such as 6 or -1, falls
        // through to the message saying the wearable send succeeded.
        return when (kind) {
            0 -> "Received FCM message via topic: $payload"
            1 -> "Received FCM message from: $payload, we can't handle this message, it will be ignored."
            2 -> "Attempting to unsubscribe from dienst topic $payload"
            3 -> "Attempting to send message to connected wearable device on path: $payload"
            4 -> "Sending message to connected wearable device on path $payload failed, due to cancellation"
            5 -> "Sending message to connected wearable device on path $payload failed, due to exception"
            else -> "Sending message to connected wearable device on path: $payload succeeded"
        }
    }
}
