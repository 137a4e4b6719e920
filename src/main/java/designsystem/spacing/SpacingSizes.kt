// The design system's spacing steps, xs to xxxl.
package designsystem.spacing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Seven fixed steps, ordered from smallest to largest.
 */
class SpacingSizes(
    val xs: Dp,
    val s: Dp,
    val m: Dp,
    val l: Dp,
    val xl: Dp,
    val xxl: Dp,
    val xxxl: Dp,
)

/**
 * The steps in parameter order are 4, 8, 12, 16, 24, 32 and 48 dp, so xs is 4 dp and xxxl is 48
 * dp.
 */
private val sizes = SpacingSizes(4.dp, 8.dp, 12.dp, 16.dp, 24.dp, 32.dp, 48.dp)

/**
 * Returns the same shared instance on every call. No CompositionLocal backs it, so no theme can
 * override it.
 */
@Composable
@ReadOnlyComposable
fun spacingSizes(): SpacingSizes = sizes
