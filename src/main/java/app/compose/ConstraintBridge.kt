// Bridge: constraintlayout-compose under the names the design system's list-row constraints use
// (app/listitem: ListItemConstraints, GuidelineStartConstraints, GuidelineEndConstraints).
package app.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/** ConstraintScope = ConstrainScope, the receiver of a constrainAs block. */
typealias ConstraintScope = ConstrainScope

/** HorizontalAnchor = a horizontal anchor (a guideline, or a reference's top or bottom). */
typealias HorizontalAnchor = ConstraintLayoutBaseScope.HorizontalAnchor

/** ConstraintAnchor = a reference created for a child of the layout. */
typealias ConstraintAnchor = ConstrainedLayoutReference

/** Barrier = a vertical barrier (an anchor at the far edge of the references it is made from). */
typealias Barrier = ConstraintLayoutBaseScope.VerticalAnchor

/** addAnchor = linkTo: ties a vertical side to a vertical anchor. */
fun VerticalAnchorable.addAnchor(anchor: ConstraintLayoutBaseScope.VerticalAnchor) = linkTo(anchor)

/** addHorizontalAnchor = linkTo: ties a horizontal side to a horizontal anchor. */
fun HorizontalAnchorable.addHorizontalAnchor(anchor: HorizontalAnchor) = linkTo(anchor)
