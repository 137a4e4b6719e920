/*
 * Bundles four corner layout references and a vertical barrier into one value; as a data class it
 * supports equality and destructuring.
 */
package app.listitem

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

data class ListItemConstraints(
    val topRight: ConstrainedLayoutReference,
    val bottomRight: ConstrainedLayoutReference,
    val topLeft: ConstrainedLayoutReference,
    val bottomLeft: ConstrainedLayoutReference,
    val barrier: VerticalAnchor
)
