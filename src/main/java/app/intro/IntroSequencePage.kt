/*
 * Pairs a page index with composable content and draws that content in a horizontally padded
 * column that spaces its children evenly and centres them. Render passes the given sequence state
 * as the content's receiver, so the content can call sequence methods directly.
 */
package app.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import theme.LocalDimensions

data class IntroSequencePage(
    val index: Int,
    private val content: @Composable IntroSequenceState.() -> Unit
) {
    @Composable
    fun Render(sequence: IntroSequenceState) =
        Column(
            Modifier
                .padding(horizontal = LocalDimensions.current.measurements.elementSpacing),
            Arrangement.SpaceEvenly,
            Alignment.CenterHorizontally
        ) {
            content(sequence)
        }
}
