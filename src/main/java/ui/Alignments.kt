// Bridge: ui.Alignments (made-up name) -> the Alignment values the TGV-proef panel reads.
package ui

import androidx.compose.ui.Alignment

object Alignments {
    /** Alignment.Start, Column's default */
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}
