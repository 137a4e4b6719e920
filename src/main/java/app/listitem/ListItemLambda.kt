/*
 * Restartable composable body that re-invokes ComposeUtils.renderSettingRow with the label, texts,
 * icons, state and click handler captured at construction. Two flag words are carried: changed
 * goes back with its lowest bit set, changedAux passes through updateChangedFlags without that
 * bit, and mask is forwarded unchanged. The flags argument of invoke is unused, and visibility
 * checks are suppressed so the internal updateChangedFlags can be called.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.listitem

import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import G5.IconConfig
import app.ui.icon.DecorativePainterItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ListItemLambda(
    val label: CharSequence,
    val state: ListItemState,
    val modifier: Modifier?,
    val icon: DecorativePainterItem?,
    val primaryText: CharSequence?,
    val secondaryText: CharSequence?,
    val tertiaryText: CharSequence?,
    val trailing: IconConfig?,
    val enabled: Boolean,
    val highlighted: Boolean,
    val onClick: (() -> Unit)?,
    val changed: Int,
    val changedAux: Int,
    val mask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ComposeUtils.renderSettingRow(
            label,
            state,
            modifier,
            icon,
            primaryText,
            secondaryText,
            tertiaryText,
            trailing,
            enabled,
            highlighted,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changedAux),
            mask
        )
    }
}
