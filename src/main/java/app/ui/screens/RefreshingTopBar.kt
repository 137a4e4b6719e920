package app.ui.screens

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.ns.mijnvertrektijd.R
import androidx.compose.foundation.layout.RowScope

class RefreshingTopBar(
    val showRefresh: Boolean,
    val refreshing: Boolean,
    val refresh: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Nothing is composed while refresh is not offered, so the icon and its click target are
        // absent then. The transition is dropped and restarts at 0° next time.
        if (showRefresh) {
            val transition = rememberInfiniteTransition(label = "refreshing animation")

            // One full turn every 800 ms at constant speed, for example 45° after 100 ms and 180°
            // after 400 ms.
            val angle by transition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    tween(
                        durationMillis = 800,
                        easing = LinearEasing
                    )
                ),
                label = "refreshing angle"
            )
            val modifier = if (refreshing.not()) {
                // While not refreshing the icon only turns during the last part of each revolution
                if (350f <= angle && angle <= 360f) {
                    // That window is 10° of 360°, about 22 ms of each 800 ms turn. The rest of the
                    // time the icon is drawn unrotated.
                    Modifier.rotate(angle)
                } else {
                    Modifier
                }
            } else {
                Modifier.rotate(angle)
            }

            Box {
                // With indication set to null, taps show no ripple. Tapping calls refresh, even
                // mid-refresh.
                Icon(
                    painter = painterResource(R.drawable.rotate_right_24dp),
                    contentDescription = null,
                    modifier = modifier.padding(16.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = refresh
                    ),
                )
            }
        }
    }

}
