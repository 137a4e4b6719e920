// The bottom bar's badged box: BadgedContent(badge) { content } draws the content with a badge at
// its top end: a dot without an amount, else the amount.
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.badge.BadgeConfig

/**
 * Draws the content and, for a non-null badge, a circle over its top-end corner, in the scheme's
 * error colour when the badge is important and in its primary colour otherwise. Without an amount
 * the circle is a 6dp dot; with one it holds the amount in white 10sp text.
 */
@Composable
fun BadgedContent(badge: BadgeConfig?, content: @Composable () -> Unit) {
    // Box stacks its children in order, so the badge, drawn after the content, lies on top of it.
    Box {
        content()
        if (badge != null) {
            val scheme = MaterialTheme.colorScheme
            val color = if (badge.isImportant) scheme.error else scheme.primary
            val amount = badge.amount
            if (amount == null) {
                // The offset moves the dot 3dp right and 3dp up, so half of its 6dp width reaches
                // past the content's corner.
                Box(
                    Modifier.align(Alignment.TopEnd).offset(3.dp, (-3).dp).size(6.dp)
                        .background(color, CircleShape).testTag("badge")
                )
            } else {
                // The 16dp minimum keeps one digit in a circle, while the 4dp side padding lets an
                // amount like 128 widen it into a pill.
                Box(
                    Modifier.align(Alignment.TopEnd).offset(6.dp, (-12).dp).defaultMinSize(16.dp, 16.dp)
                        .background(color, CircleShape).padding(horizontal = 4.dp).testTag("badge"),
                    contentAlignment = Alignment.Center,
                ) {
                    BasicText(amount.toString(), style = TextStyle(color = Color.White, fontSize = 10.sp))
                }
            }
        }
    }
}
