// The design system's progress indicator and body text style.
package designsystem.indicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import designsystem.theme.LocalColors
import designsystem.theme.fontSizes

/**
 * Material's indeterminate spinner with its default size and colours; only the modifier is passed
 * through.
 */
@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier) {
    androidx.compose.material3.CircularProgressIndicator(modifier = modifier)
}

/**
 * Built afresh on each read from LocalColors' body colour (onSurfaceVariant) and the 16 sp body
 * font size.
 */
@Composable
@ReadOnlyComposable
fun bodyTextStyle(): TextStyle = TextStyle(color = LocalColors.current.text.body.color, fontSize = fontSizes().body)
