/*
 * Constraint block that pins an element to the parent's end and, with isStart, sits it above the
 * guideline; otherwise its top is pinned to the parent's top.
 */
package app.listitem

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor

class GuidelineEndConstraints(
    val isStart: Boolean,
    val guideline: HorizontalAnchor,
    val isLast: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope
    ) {
        val parent = scope.parent
        scope.end.linkTo(parent.end)
        if (isStart)
            scope.bottom.linkTo(guideline)
        else {
            scope.top.linkTo(parent.top)
            // The last item keeps its bottom free, so only its top is anchored.
            if (!isLast)
                scope.bottom.linkTo(parent.bottom)
        }
    }
}
