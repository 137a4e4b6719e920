/*
 * Serves as a draw callback for a content draw scope. It paints the wrapped content, then builds
 * the shape's outline for the current size, layout direction and density and turns it into a path,
 * whatever outline kind the shape returns. The accent is stroked inside that path, so rounded
 * corners trim its ends.
 */
package app.ui.message

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Density

// Draws the content, then a vertical accent line along the left edge, clipped to the message shape.
class MessageBorderDrawer(
    private val properties: MessageInlineProperties,
    private val shape: Shape,
    private val color: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            val leftLineWidth = properties.leftAccentLineWidth.toPx()
            drawContent()
            val path = Path()
            val outline = shape.createOutline(size, layoutDirection, Density(density, fontScale))
            when (outline) {
                is Outline.Rectangle -> path.addRect(outline.rect)
                is Outline.Rounded -> path.addRoundRect(outline.roundRect)
                is Outline.Generic -> path.addPath(outline.path)
            }
            clipPath(path) {
                // Centring the stroke at half its width keeps it flush with the edge: a 4px width
                // spans x 0 to 4.
                drawLine(
                    color = color,
                    start = Offset(leftLineWidth / 2, 0f),
                    end = Offset(leftLineWidth / 2, size.height),
                    strokeWidth = leftLineWidth,
                )
            }
        }
    }
}
