// Bridge: A4.c_2.t = Modifier.shadow(elevation, shape) for a design-system elevation. A4.c_2 is an
// R8 grab-bag whose object stubs/ declares (LaunchDarkly's part); its Compose member is an extension.
package A4

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import app.ui.elevation.Elevation

fun c_2.t(modifier: Modifier, elevation: Elevation, shape: Shape): Modifier = modifier.shadow(elevation.value, shape)
