/*
 * Restartable composable body that replays a ComposeUtils.renderSettingItem call with the
 * arguments captured at construction. Visibility checks are suppressed for the file so the
 * internal updateChangedFlags can be called.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.listitem

import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import G5.IconConfig
import app.ui.icon.DecorativePainterItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class LabelLambda(
    val label: String,
    val modifier: Modifier?,
    val state: ListItemState?,
    val icon: DecorativePainterItem?,
    val primaryText: String?,
    val secondaryText: String?,
    val trailing: IconConfig?,
    val enabled: Boolean,
    val onClick: (() -> Unit)?,
    val changed: Int,
    val mask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        ComposeUtils.renderSettingItem(
            label,
            modifier,
            state,
            icon,
            primaryText,
            secondaryText,
            trailing,
            enabled,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            mask
        )
    }
}
