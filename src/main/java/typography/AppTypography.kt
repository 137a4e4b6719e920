// The app's text styles beyond Material's type scale.
package typography

import androidx.compose.ui.text.TextStyle

data class AppTypography(
    /** Emphasized text, such as a banner's title. */
    val emphasized: TextStyle,
)
