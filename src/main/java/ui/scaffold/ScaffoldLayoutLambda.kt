/*
 * Places the measured scaffold children at x = 0 inside a Compose placement scope, using heights
 * and offsets worked out by ScaffoldMeasureLambda. Later placements draw over earlier ones, so the
 * order body, top bar, bottom bar, overlay, bottom sheet, snackbar stacks the snackbar on top.
 */
package ui.scaffold

import androidx.compose.ui.layout.Placeable

class ScaffoldLayoutLambda(
    private val bodyContentPlaceables: List<Placeable>,
    private val topBarPlaceables: List<Placeable>,
    private val bottomBarPlaceables: List<Placeable>,
    private val overlayPlaceables: List<Placeable>,
    private val bottomSheetPlaceables: List<Placeable>,
    private val snackbarPlaceables: List<Placeable>,
    private val topBarHeight: Int,
    private val layoutHeight: Int,
    private val bottomBarHeight: Int,
    private val bottomSheetHeight: Int,
    private val snackbarOffsetY: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            bodyContentPlaceables.forEach {
                // Offset by the top bar height so the body starts just below the top bar.
                it.place(x = 0, y = topBarHeight)
            }
            topBarPlaceables.forEach {
                it.place(x = 0, y = 0)
            }
            bottomBarPlaceables.forEach {
                // With layoutHeight 1000 and bottomBarHeight 120, the bar's top edge lands at 880.
                it.place(x = 0, y = layoutHeight - bottomBarHeight)
            }
            overlayPlaceables.forEach {
                it.place(x = 0, y = 0)
            }
            bottomSheetPlaceables.forEach {
                it.place(x = 0, y = layoutHeight - bottomSheetHeight)
            }
            snackbarPlaceables.forEach {
                it.place(x = 0, y = snackbarOffsetY)
            }
        }
    }
}
