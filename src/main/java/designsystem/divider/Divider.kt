// The design system's divider line.
package designsystem.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Draws Material's HorizontalDivider, passing the modifier through unchanged with no spacing
 * added.
 */
@Composable
fun Divider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier)
}
