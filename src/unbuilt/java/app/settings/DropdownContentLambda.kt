package app.settings

import core.Done

import dropdown.DropdownMenus

import functions.Lambda0
import functions.Lambda1
import functions.Lambda2

import runtime.RuntimeOps
import runtime.UiComposer

import text.TextStyleSpec

class DropdownContentLambda(
    val options: List<String>,
    val expanded: Boolean,
    val onExpandedChange: Lambda1,
    val onDismissRequest: Lambda0,
    val onItemSelected: Lambda1,
    val textStyle: TextStyleSpec,
    val input: Lambda2,
    val changedFlags: Int
) : Lambda2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as UiComposer
        // changedArg is ignored. Bit 1 is always set in the flags passed to optionDropdown.
        val updatedFlags = RuntimeOps.updateChangedFlags(changedFlags or 1)
        DropdownMenus.optionDropdown(options, expanded, onExpandedChange, onDismissRequest, onItemSelected, textStyle, input, composer, updatedFlags)
        return Done.INSTANCE
    }
}
