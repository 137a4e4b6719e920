// The design system's notification card: an optional title and a message, coloured by its type.
package designsystem.notification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import designsystem.notificationtype.NotificationType
import designsystem.spacing.spacingSizes

@Composable
fun NotificationCard(
    message: String,
    type: NotificationType,
    modifier: Modifier = Modifier,
    title: String? = null,
) {
    // Info uses the secondary container pair and Warning the tertiary pair. This when is used as a
    // value, so a new NotificationType does not compile until it is given colours here.
    val scheme = MaterialTheme.colorScheme
    val colors = when (type) {
        NotificationType.Info -> CardDefaults.cardColors(containerColor = scheme.secondaryContainer, contentColor = scheme.onSecondaryContainer)
        NotificationType.Warning -> CardDefaults.cardColors(containerColor = scheme.tertiaryContainer, contentColor = scheme.onTertiaryContainer)
    }
    // The card fills the width whatever modifier is passed. The pair's content colour becomes the
    // default colour of both Texts.
    androidx.compose.material3.Card(modifier = modifier.fillMaxWidth(), colors = colors) {
        // Padding of the l step (16 dp) on all sides.
        Column(Modifier.padding(spacingSizes().l)) {
            // Without a title only the message shows, and no gap is left for it.
            if (title != null) {
                Text(text = title, fontWeight = FontWeight.Bold)
            }
            Text(text = message)
        }
    }
}
