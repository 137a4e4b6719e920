// The design system's surface: content on a background colour.
package app.ui.surface

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ThemedSurface(
    modifier: Modifier = Modifier,
    background: Color,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.background(background)) { content() }
}
