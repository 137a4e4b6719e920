package app.listitem

import androidx.constraintlayout.compose.ConstrainScope
import app.compose.Dimension
import app.compose.DimensionValue
import app.compose.DrawScope
import app.compose.ScopeTask
import app.compose.packFloats

/**
 * kind is chosen by constructor argument order: (constraints, properties, enabled) gives 1,
 * (state, enabled, properties) gives 2 and (enabled, constraints, properties) gives 0. Reordering
 * arguments changes the behaviour.
 */
class ListItemBlock private constructor(
    val kind: Int,
    val source: Any,
    val properties: ListItemProperties,
    val isEnabled: Boolean
) : (Any) -> Unit {
    constructor(constraints: ListItemConstraints, properties: ListItemProperties, isEnabled: Boolean) :
        this(1, constraints, properties, isEnabled)

    constructor(state: ListItemState, isEnabled: Boolean, properties: ListItemProperties) :
        this(2, state, properties, isEnabled)

    constructor(isEnabled: Boolean, constraints: ListItemConstraints, properties: ListItemProperties) :
        this(0, constraints, properties, isEnabled)

    override fun invoke(target: Any) {
        when (kind) {
            0 -> {
                val scope = target as ConstrainScope
                val constraints = source as ListItemConstraints
                scope.tasks.add(ScopeTask(scope, 16, DimensionValue(Dimension.fillToConstraints)))

                val parent = scope.parent
                val parentStart = parent.start

                scope.start.linkTo(parentStart)

                // When disabled, the end stops at the barrier with a textSpacing gap. When
                // enabled, it runs to the parent's end.
                if (!isEnabled) {
                    scope.end.linkTo(constraints.barrier, properties.textSpacing)
                } else {
                    scope.end.linkTo(parent.end)
                }

                val parentBottom = parent.bottom
                scope.bottom.linkTo(parentBottom)
            }

            1 -> {
                val scope = target as ConstrainScope
                val constraints = source as ListItemConstraints
                scope.tasks.add(ScopeTask(scope, 16, DimensionValue(Dimension.fillToConstraints)))

                val parent = scope.parent
                val parentStart = parent.start
                scope.start.linkTo(parentStart)
                scope.end.linkTo(constraints.barrier, properties.textSpacing)

                // When enabled, the bottom reaches the parent's bottom. Otherwise it stops at the
                // top of bottomLeft.
                if (isEnabled) {
                    scope.bottom.linkTo(parent.bottom)
                } else {
                    scope.bottom.linkTo(constraints.bottomLeft.top)
                }

                val parentTop = parent.top
                scope.top.linkTo(parentTop)
            }

            else -> {
                // Kind 2 draws a full-height vertical indicator, only for an unread and enabled
                // item.
                val drawScope = target as DrawScope
                val state = source as ListItemState
                if (state == ListItemState.Unread && isEnabled) {
                    val strokeWidth = drawScope.toPx(properties.indicatorWidth)
                    // Centring the line on half the stroke keeps it inside the left edge. A 4px
                    // stroke gives x = 2, covering 0..4.
                    val x = strokeWidth / 2
                    val start = x.packFloats(0f)
                    val end = x.packFloats(drawScope.size().height)
                    drawScope.drawLine(properties.indicatorColor, start, end, strokeWidth, 0, 1f, null, 3)
                }
            }
        }
    }
}
