// The design system's divider style: Default = the default (a hairline).
package z6

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class DividerStyle(val thickness: Dp) {
    companion object {
        @JvmField val Default = DividerStyle(1.dp)
    }
}
