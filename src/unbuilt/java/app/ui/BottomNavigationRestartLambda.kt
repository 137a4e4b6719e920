/*
 * Stores the arguments of a bottom-navigation call and replays it when invoked: kind 0 reruns
 * BottomNavigation, and any other kind reruns BottomNavigationContent, each with the saved
 * modifier, content and flags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.Modifier
import app.ui3.ComposableContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class BottomNavigationRestartLambda(
    val modifier: Modifier,
    val content: ComposableContent,
    val flags: Int,
    val defaultFlags: Int,
    val kind: Int,
) : ComposableContent {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Ignores the incoming changed value and sets bit 0 of the stored flags, which
                // marks the call as forced.
                val changedFlags = updateChangedFlags(flags or 0x1)
                BottomNavigation(modifier, content, composer, changedFlags, this.defaultFlags)
            }

            else -> {
                val changedFlags = updateChangedFlags(flags or 0x1)
                BottomNavigationContent(modifier, content, composer, changedFlags, this.defaultFlags)
            }
        }
    }
}
