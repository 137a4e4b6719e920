package app.ui.elevation

import androidx.compose.ui.unit.Dp

/** A design-system elevation: how far a surface stands out (its shadow). */
data class Elevation(val value: Dp)
