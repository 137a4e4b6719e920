package app.ui.elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A design-system elevation: how far a surface stands out (its shadow). */
data class Elevation(val value: Dp) {
    companion object {
        /** The elevation of a card (the Meer screen's sections). */
        @JvmField val card = Elevation(2.dp)
    }
}
