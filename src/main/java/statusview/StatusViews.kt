/*
 * Draws the app status banner from a StatusState and its StatusActions. statusContent is the
 * compiled-form entry; it passes both values through ComposableCall.run2 to StatusBanner.
 * StatusBanner shows nothing for Idle. For a Message, it chooses colours and an icon from the
 * error flag and then draws the design system's banner, whose close button resets the status to
 * Idle.
 */
package statusview

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import app.ui.icon.DecorativePainterItem
import app.ui2.ScreenContent
import banner.BannerDimensions
import bridge.ComposableCall
import status.StatusActions
import status.StatusState
import style.BannerStyle

/** The app status banner at the top of the root screen. */
object StatusViews {
    /** Compiled form: nothing for [StatusState.Idle], else a banner whose close button dismisses it. */
    @JvmStatic
    fun statusContent(status: StatusState, actions: StatusActions, composer: Composer, changed: Int) {
        ComposableCall.run2(status, actions, composer, changed) { status, actions -> StatusBanner(status, actions) }
    }

    @Composable
    private fun StatusBanner(status: StatusState, actions: StatusActions) {
        // Idle returns here before any banner content is composed.
        if (status !is StatusState.Message) return
        val colors = MaterialTheme.colorScheme
        // The error flag picks the look. For example, Message(null, "x", true) gets errorContainer
        // colours and a Warning icon, while the default false gets secondaryContainer colours and
        // Info.
        val style = if (status.error) {
            BannerStyle(colors.errorContainer, colors.onErrorContainer)
        } else {
            BannerStyle(colors.secondaryContainer, colors.onSecondaryContainer)
        }
        val icon = DecorativePainterItem(
            rememberVectorPainter(if (status.error) Icons.Filled.Warning else Icons.Filled.Info),
            null,
        )
        // remember keyed on actions keeps the same close lambda across recompositions until
        // actions changes.
        val onClose: Function0<Any?> = remember(actions) { { actions.dismiss() } }
        // The test tag marks the banner for UI tests, and the Surface takes the chosen container
        // colour.
        Surface(Modifier.testTag("status-banner"), color = style.containerColor) {
            // The banner itself is the design system's compiled banner (ScreenContent kind 1).
            ScreenContent(BannerDimensions(), icon, style, onClose, status.title, status.text, 1)
                .invoke(currentComposer, 0)
        }
    }
}
