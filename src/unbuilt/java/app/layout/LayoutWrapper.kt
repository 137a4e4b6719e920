/*
 * Wraps a layout node so that measuring, intrinsic sizes and drawing go through a LayoutSpec
 * applied to the wrapped child. Each intrinsic query and measureAt hand this wrapper and wrapped
 * to measurePolicy, and wrapped must be set before any of them because each uses !!. Alignment
 * lines come from a cache when one exists and are otherwise computed through LayoutNodeUtils.
 * Drawing defers to the child and adds a border only when the owner's LayoutSettings show layout
 * bounds.
 */
package app.layout

import app.graphics.Canvas
import app.graphics.DefaultValues
import app.graphics.GraphicsFactory
import app.measure.AlignmentLine
import app.measure.Placeable
import app.modifier.ModifierNode
import app.platform.LayoutSettings

class LayoutWrapper(
    layoutNode: androidx.compose.ui.node.a_2,
    measurePolicy: LayoutSpec
) : LayoutNodeWrapperBase(layoutNode) {

    var measurePolicy: LayoutSpec = measurePolicy

    /**
     * A cache is created at construction only under a condition on the node; otherwise
     * onAlignmentCacheNeeded creates one later, at most once.
     */
    @JvmField
    var alignmentCache: AlignmentCache? = if (layoutNode.k != null) {
        LayoutWrapperAlignmentCache(this)
    } else null

    override fun onAlignmentCacheNeeded() {
        if (alignmentCache == null) {
            alignmentCache = LayoutWrapperAlignmentCache(this)
        }
    }

    override fun getAlignmentCache(): AlignmentCache? = alignmentCache

    /**
     * Throws ClassCastException if measurePolicy is not also a ModifierNode.
     */
    override val layoutSpec: ModifierNode get() = (measurePolicy as ModifierNode).node

    override fun minIntrinsicWidth(intrinsicHeight: Int): Int =
        measurePolicy.minIntrinsicWidth(this, wrapped!!, intrinsicHeight)

    override fun maxIntrinsicWidth(intrinsicHeight: Int): Int =
        measurePolicy.maxIntrinsicWidth(this, wrapped!!, intrinsicHeight)

    override fun minIntrinsicHeight(intrinsicWidth: Int): Int =
        measurePolicy.minIntrinsicHeight(this, wrapped!!, intrinsicWidth)

    override fun maxIntrinsicHeight(intrinsicWidth: Int): Int =
        measurePolicy.maxIntrinsicHeight(this, wrapped!!, intrinsicWidth)

    override fun draw(canvas: Canvas) {
        // The child is drawn first, so the bounds border lands on top of it.
        wrapped!!.performDraw(canvas)
        if ((LayoutNodeUtils.requireOwner(layoutNode) as LayoutSettings).showLayoutBounds) {
            drawBorder(canvas, boundsPaint)
        }
    }

    override fun measureAt(
        constraints: Long,
    ): Placeable {
        // Steps run in this order: performingMeasure, then the policy's measure, then
        // setMeasuredSize with its result, then onMeasured. The wrapper itself is returned as the
        // Placeable.
        performingMeasure(constraints)
        val measureResult = measurePolicy.measureResult(this, wrapped!!, constraints)
        setMeasuredSize(measureResult)
        onMeasured()
        return this
    }

    override fun placeAt(
        position: Long,
        zIndex: Float,
        layerBlock: ((Any?) -> Unit)?
    ) {
        placeAtInternal(position, zIndex, layerBlock)
        // After placeAtInternal updates the position, onPlaced and placeChildren run only if
        // isPlaced is still false.
        if (isPlaced) return
        onPlaced()
        layoutResult.placeChildren()
    }

    override operator fun get(alignmentLine: AlignmentLine): Int {
        val cache = alignmentCache
        // With a cache, a line missing from alignmentLines yields Int.MIN_VALUE rather than being
        // computed.
        return if (cache != null) {
            (cache.alignmentLines[alignmentLine] as Int?) ?: Int.MIN_VALUE
        } else {
            LayoutNodeUtils.calculateAlignment(this, alignmentLine)
        }
    }

    companion object {
        // Paint used to outline the bounds when layout bounds are shown.
        val boundsPaint = GraphicsFactory.createPaint().apply {
            setColor(DefaultValues.BOUNDS_COLOR)
            setStrokeWidth(1.0f)
            setStyle(1)
        }
    }
}
