/*
 * Captures the arguments of an option dropdown so that a later composition call can redraw it:
 * invoke casts its first argument to a Composer and passes every stored value, with recomputed
 * change flags, to DropdownMenus.optionDropdown.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.settings

import dropdown.DropdownMenus

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

import androidx.compose.ui.text.TextStyle

class DropdownContentLambda(
    val options: List<String>,
    val expanded: Boolean,
    val onExpandedChange: Function1<Any?, Any?>,
    val onDismissRequest: Function0<Any?>,
    val onItemSelected: Function1<Any?, Any?>,
    val textStyle: TextStyle,
    val input: Function2<Any?, Any?, Any?>,
    val changedFlags: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        // A first argument that is not a Composer throws ClassCastException here, before anything
        // is drawn.
        val composer = composerArg as Composer
        // changedArg is ignored. Bit 1 is always set in the flags passed to optionDropdown.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        DropdownMenus.optionDropdown(options, expanded, onExpandedChange, onDismissRequest, onItemSelected, textStyle, input, composer, updatedFlags)
        return Unit
    }
}
