package app.listitem

import app.compose.ConstraintScope
import app.compose.HorizontalAnchor
import app.compose.addAnchor
import app.compose.addHorizontalAnchor

class GuidelineEndConstraints(
    val isStart: Boolean,
    val guideline: HorizontalAnchor,
    val isLast: Boolean
) : (ConstraintScope) -> Unit {
    override fun invoke(
        scope: ConstraintScope
    ) {
        val parent = scope.startRef
        val parentEnd = parent.end
        scope.endAnchor.addAnchor(parentEnd)
        // When isStart, the bottom is tied to the guideline and the top is left free. Otherwise
        // the top follows the parent, and so does the bottom unless isLast.
        if (isStart)
            scope.bottomAnchor.addHorizontalAnchor(guideline)
        else {
            val parentTop = parent.top
            scope.topAnchor.addHorizontalAnchor(parentTop)
            if (!isLast)
                scope.bottomAnchor.addHorizontalAnchor(parent.bottom)
        }
    }
}
