/*
 * Measures the scaffold slots in one subcomposition pass, each under its own ScaffoldSlot key, and
 * returns a layout as large as the max constraints. The tallest child of the bottom sheet, top
 * bar, snackbar and bottom bar gives each slot's height. These heights size and pad the body and
 * fix the snackbar offset, and everything then goes to ScaffoldLayoutLambda for placement.
 */
package ui.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

class ScaffoldMeasureLambda(
    private val topBar: @Composable () -> Unit,
    private val snackbar: @Composable () -> Unit,
    private val bottomBar: @Composable () -> Unit,
    private val overlay: @Composable () -> Unit,
    private val bottomSheet: @Composable (Int) -> Unit,
    private val content: @Composable (PaddingValues) -> Unit,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight

        // Zero minimums let each child take its own size, up to the parent's maximums.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val bottomSheetPlaceables = scope.subcompose(ScaffoldSlot.BottomSheet) {
            bottomSheet(maxHeight)
        }
            .map {
                it.measure(looseConstraints)
            }
        // An empty slot yields null here, so its height falls back to 0.
        val bottomSheetMaxPlaceable = bottomSheetPlaceables.maxByOrNull { it.height }
        val bottomSheetHeight =
            bottomSheetMaxPlaceable?.height ?: 0


        val topBarPlaceables = scope.subcompose(ScaffoldSlot.TopBar, topBar)
            .map {
                it.measure(looseConstraints)
            }
        val topBarMaxPlaceable = topBarPlaceables.maxByOrNull { it.height }
        val topBarHeight =
            topBarMaxPlaceable?.height ?: 0


        val snackbarPlaceables = scope.subcompose(ScaffoldSlot.Snackbar, snackbar)
            .map {
                it.measure(looseConstraints)
            }
        val snackbarMaxPlaceable = snackbarPlaceables.maxByOrNull { it.height }
        val snackbarHeight =
            snackbarMaxPlaceable?.height ?: 0


        val bottomBarPlaceables = scope.subcompose(ScaffoldSlot.BottomBar, bottomBar)
            .map {
                it.measure(looseConstraints)
            }
        val bottomBarMaxPlaceable = bottomBarPlaceables.maxByOrNull { it.height }
        val bottomBarHeight =
            bottomBarMaxPlaceable?.height ?: 0


        val bodyContentPlaceables = scope.subcompose(ScaffoldSlot.MainContent) {
            // Only the bottom bar becomes padding; the body still extends under the bar and is not
            // shrunk for it.
            content(PaddingValues(bottom = with(scope) { bottomBarHeight.toDp() }))
        }
            .map {
                // Subtracting the top bar height makes the body exactly fill the space below the
                // top bar, where ScaffoldLayoutLambda places it.
                it.measure(looseConstraints.copy(maxHeight = maxHeight - topBarHeight))
            }
        val overlayPlaceables = scope.subcompose(ScaffoldSlot.Overlay, overlay)
            .map {
                it.measure(looseConstraints)
            }

        // The snackbar sits above the taller of the bottom bar and the bottom sheet,
        // or at the very bottom when the sheet leaves no room above it.
        val snackbarOffsetY =
            if (bottomSheetHeight > bottomBarHeight) {
                val y = maxHeight - bottomSheetHeight

                // Example with maxHeight 1000 and snackbar 60: a 400 sheet gives y 600, so the
                // snackbar sits at 540; a 980 sheet gives y 20, which is too small, so the
                // snackbar drops to 940.
                if (y < snackbarHeight)
                    maxHeight - snackbarHeight
                else
                    y - snackbarHeight
            } else {
                // Bar 100, snackbar 60 and maxHeight 1000 put the snackbar at 840, just above the
                // bar; with no bar and no sheet it sits at 940.
                maxHeight - bottomBarHeight - snackbarHeight
            }

        val layout = ScaffoldLayoutLambda(
            bodyContentPlaceables = bodyContentPlaceables,
            topBarPlaceables = topBarPlaceables,
            bottomBarPlaceables = bottomBarPlaceables,
            overlayPlaceables = overlayPlaceables,
            bottomSheetPlaceables = bottomSheetPlaceables,
            snackbarPlaceables = snackbarPlaceables,
            topBarHeight = topBarHeight,
            layoutHeight = maxHeight,
            bottomBarHeight = bottomBarHeight,
            bottomSheetHeight = bottomSheetHeight,
            snackbarOffsetY = snackbarOffsetY,
        )


        // Always sized to the incoming maximums, regardless of what the children measured.
        return scope.layout(maxWidth, maxHeight, emptyMap(), layout)
    }
}
