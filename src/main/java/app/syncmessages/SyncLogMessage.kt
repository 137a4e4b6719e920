// Log texts of the synchronisation session and its handlers (app.sync2, app.countdown), built
// only when written: kind says which text, payload is what it is about.
package app.syncmessages

class SyncLogMessage(private val kind: Int, private val payload: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> "[start] activiteit $payload"
            1 -> "[end] activiteit $payload"
            2 -> "No activiteit left in $payload"
            3 -> "Synchronisation finished: $payload"
            4 -> "New synchronisation state: $payload"
            5 -> "Counting down $payload"
            6 -> "Briberia not available: $payload"
            7 -> "Display for stop $payload"
            8 -> "Terugteller triggered for stop $payload"
            else -> "Traject not found in briberia, all stops kept: $payload"
        }
    }
}
