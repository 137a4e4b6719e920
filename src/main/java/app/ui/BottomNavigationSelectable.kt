// The items' click actions are the app's erased Function0 (() -> Any?); selectable takes () -> Unit.
package app.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.selection.selectable as realSelectable

fun Modifier.selectable(
    selected: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    role: Role?,
    onClick: () -> Any?
): Modifier = realSelectable(selected, interactionSource, indication, true, role) { onClick() }
