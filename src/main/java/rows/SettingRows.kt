// Compiled-form entry to the design system's setting row: leading icon, label and detail, trailing icon; clickable.
package rows

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.icon.DecorativePainterItem
import app.ui.text.StyledText
import bridge.ComposableCall

object SettingRows {
    /** An icon of a row: its painter, without a description. */
    @JvmStatic fun iconOf(painter: Painter): DecorativePainterItem = DecorativePainterItem(painter, null)

    /**
     * A row: leadingIcon, then label over detail, then trailingIcon; a click anywhere calls onClick.
     * The null and false arguments of the only caller are kept for the call's shape.
     */
    @JvmStatic fun settingRow(
        label: String,
        unused1: Any?,
        unused2: Any?,
        leadingIcon: DecorativePainterItem?,
        detail: String?,
        unused5: Any?,
        trailingIcon: DecorativePainterItem?,
        unused7: Boolean,
        onClick: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ComposableCall.run(composer, 0) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (leadingIcon != null) Image(leadingIcon.painter, leadingIcon.contentDescription, Modifier.size(24.dp))
                Column(modifier = Modifier.weight(1f)) {
                    StyledText(label)
                    if (detail != null) StyledText(detail)
                }
                if (trailingIcon != null) Image(trailingIcon.painter, trailingIcon.contentDescription, Modifier.size(24.dp))
            }
        }
    }
}
