// Bridge: ui.Alignment (made-up name) -> the Alignment values the compiled code reads.
package ui

import androidx.compose.ui.Alignment as RealAlignment

/**
 * Named values keep their names; the R8 letters are read from how each is used: q and r are the
 * vertical alignments of rows (q the Row default Top, r CenterVertically), k places the toggle
 * thumb in its track (CenterStart).
 */
object Alignment {
    @JvmField val Start: RealAlignment.Horizontal = RealAlignment.Start
    @JvmField val TopStart: RealAlignment = RealAlignment.TopStart
    @JvmField val q: RealAlignment.Vertical = RealAlignment.Top
    @JvmField val r: RealAlignment.Vertical = RealAlignment.CenterVertically
    @JvmField val k: RealAlignment = RealAlignment.CenterStart
}
