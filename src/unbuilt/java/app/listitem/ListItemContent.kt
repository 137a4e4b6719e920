/*
 * Stores the arguments of a ListItem call, including a nested composable content lambda and a
 * mask, so that the call runs later when Compose invokes this object with a Composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.listitem

import androidx.compose.ui.Modifier
import app.compose.ListItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ListItemContent(
    val modifier: Modifier,
    val state: ListItemState,
    val title: String?,
    val onClick: (() -> Unit)?,
    val properties: ListItemProperties,
    val enabled: Boolean,
    val content: (Composer, Int) -> Unit,
    val changed: Int,
    val mask: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored. The captured changed value, with bit 0 set, and mask are
     * forwarded.
     */
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Arguments pass in constructor order, with the Composer inserted after content and before
        // the flags.
        ListItem(
            modifier,
            state,
            title,
            onClick,
            properties,
            enabled,
            content,
            composer,
            updateChangedFlags(changed or 1),
            mask
        )
    }
}
