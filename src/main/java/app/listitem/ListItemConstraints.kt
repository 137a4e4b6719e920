package app.listitem

import app.compose.ConstraintAnchor
import app.compose.Barrier

/**
 * As a data class, equality compares all five anchors and the barrier.
 */
data class ListItemConstraints(
    val topRight: ConstraintAnchor,
    val bottomRight: ConstraintAnchor,
    val topLeft: ConstraintAnchor,
    val bottomLeft: ConstraintAnchor,
    val barrier: Barrier
)
