// The design system's divider style (R8 name z6.p): a = the default (a hairline).
@file:Suppress("ClassName")

package z6

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class p(val thickness: Dp) {
    companion object {
        @JvmField val a = p(1.dp)
    }
}
