/*
 * Constraint block that pins an element to the parent's end and, with isStart, hangs it below the
 * guideline; otherwise it is centered between the parent's top and bottom.
 */
package app.listitem

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor

class GuidelineStartConstraints(
    val isStart: Boolean,
    val guideline: HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope
    ) {
        val parent = scope.parent
        scope.end.linkTo(parent.end)
        if (isStart)
            scope.top.linkTo(guideline)
        else {
            scope.top.linkTo(parent.top)
            scope.bottom.linkTo(parent.bottom)
        }
    }
}
