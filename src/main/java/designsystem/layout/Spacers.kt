// The design system's spacers and bold text style.
package designsystem.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/**
 * Takes up height only, so inside a Row it adds no width.
 */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * Takes up width only, for gaps between items in a Row.
 */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/**
 * Only the weight is set, so merging this style onto another keeps that style's size and colour.
 */
@Composable
@ReadOnlyComposable
fun boldTextStyle(): TextStyle = TextStyle(fontWeight = FontWeight.Bold)
