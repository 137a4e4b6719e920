// Resolves a background role of the design system to a colour of the current theme.
package app.theme.background

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalColors
import app.theme.SurfaceBackground

@Composable
@ReadOnlyComposable
fun SurfaceBackground.themed(): Color = LocalColors.current.surface.value
