/*
 * Captures an icon configuration, list item properties, a position and change flags so that
 * Compose can later invoke them as a composable body, which draws either icon text or hint text
 * through ComposeUtils.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.listitem

import app.compose.ComposeUtils
import G5.IconConfig
import app.ui.icon.DecorativePainterItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class IconLambda(
    val iconConfig: IconConfig,
    val properties: ListItemProperties,
    val position: Long,
    val changed: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are never read; both branches pass the captured changed value with bit 0
     * set through updateChangedFlags.
     */
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Kind 0 renders icon text. Any other kind casts iconConfig to DecorativePainterItem,
        // which throws if it is not one.
        when (kind) {
            0 ->
                ComposeUtils.renderIconText(
                    iconConfig,
                    properties,
                    position,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            else ->
                ComposeUtils.renderHintText(
                    iconConfig as DecorativePainterItem,
                    properties,
                    position,
                    composer,
                    updateChangedFlags(changed or 1)
                )
        }
    }
}
