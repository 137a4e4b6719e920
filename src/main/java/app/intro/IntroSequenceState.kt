/*
 * Observable intro state: the page list and the current index that the buttons, actions and footer
 * read and change.
 */
package app.intro

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class IntroSequenceState(val onFinished: () -> Unit) {
    val pages = SnapshotStateList<IntroSequencePage>()
    val pageIndex = mutableStateOf(0)

    fun next() {
        // With no pages the last index is -1, so next increments the index instead of finishing.
        if (pageIndex.value != pages.size - 1) {
            pageIndex.value++
        } else onFinished()
    }
}
