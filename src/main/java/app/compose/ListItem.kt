// The design system's list row: a clickable row of at least the row height, its content laid out
// by the compiled content lambda. Each row is tagged "<title>-entry" (lower case, words joined by '-').
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import app.listitem.ListItemProperties
import app.listitem.ListItemState

@Composable
fun ListItem(
    modifier: Modifier,
    state: ListItemState,
    title: String,
    onClick: (() -> Any?)?,
    dims: ListItemProperties,
    enabled: Boolean,
    content: Function3<*, *, *, *>,
) {
    val click = if (onClick != null) Modifier.clickable(enabled = enabled, role = Role.Button) { onClick() } else Modifier
    Row(
        modifier.fillMaxWidth().heightIn(min = dims.minHeight).testTag(entryTag(title)).then(click)
            .padding(start = dims.startPadding, end = dims.endPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        bridge.erased<(RowScope, Composer, Int) -> Any?>(content)(this, currentComposer, 0)
    }
}

/** "TGV-proef" -> "tgv-proef-entry" */
fun entryTag(title: String): String =
    title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-') + "-entry"
