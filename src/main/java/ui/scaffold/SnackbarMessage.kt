// ui.scaffold: the message that the screens post to material3's SnackbarHostState.
package ui.scaffold

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import ui.feedback.MessageKind

/** A snackbar text and its kind; errors stay until dismissed. */
class SnackbarMessage(override val message: String, val kind: MessageKind) : SnackbarVisuals {
    override val actionLabel: String? get() = null
    override val withDismissAction: Boolean get() = kind == MessageKind.Error
    override val duration: SnackbarDuration get() = if (kind == MessageKind.Error) SnackbarDuration.Long else SnackbarDuration.Short
}
