// The app's font weights by role: TITLE for section titles, SELECTED/NORMAL for navigation items.
package typography

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val TITLE: FontWeight = FontWeight.SemiBold
    @JvmField val SELECTED: FontWeight = FontWeight.SemiBold
    @JvmField val NORMAL: FontWeight = FontWeight.Normal
}
