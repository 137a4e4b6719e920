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
        val parentEnd = parent.end
        scope.end.linkTo(parentEnd)
        // When isStart, the bottom is tied to the guideline and the top is left free. Otherwise
        // the top follows the parent, and so does the bottom unless isLast.
        if (isStart)
            scope.bottom.linkTo(guideline)
        else {
            val parentTop = parent.top
            scope.top.linkTo(parentTop)
            if (!isLast)
                scope.bottom.linkTo(parent.bottom)
        }
    }
}
