package app.listitem

import app.compose.ConstraintScope
import app.compose.HorizontalAnchor
import app.compose.addAnchor
import app.compose.addHorizontalAnchor

class GuidelineStartConstraints(
    val isStart: Boolean,
    val guideline: HorizontalAnchor
) : (ConstraintScope) -> Unit {
    override fun invoke(
        scope: ConstraintScope
    ) {
        val parent = scope.startRef
        val parentEnd = parent.end
        scope.endAnchor.addAnchor(parentEnd)
        // When isStart, the top is tied to the guideline and the bottom is left free. Otherwise
        // both follow the parent.
        if (isStart)
            scope.topAnchor.addHorizontalAnchor(guideline)
        else {
            scope.topAnchor.addHorizontalAnchor(parent.top)
            val parentBottom = parent.bottom
            scope.bottomAnchor.addHorizontalAnchor(parentBottom)
        }
    }
}
