package status

import androidx.compose.runtime.MutableState

/** The app status shown in the banner at the top of the root screen; [Idle] shows nothing. */
sealed class StatusState {
    data object Idle : StatusState()

    /** A banner with an optional [title] and a [text]; [error] picks the error look. */
    data class Message(val title: CharSequence?, val text: CharSequence, val error: Boolean = false) : StatusState()
}

/** What the status banner can do to the status it shows. */
class StatusActions(private val state: MutableState<StatusState>) {
    fun show(status: StatusState) {
        state.value = status
    }

    /** The banner's close button: back to [StatusState.Idle]. */
    fun dismiss() {
        state.value = StatusState.Idle
    }
}
