/*
 * Renders a padded section item whose content is a composable lambda wrapping ListContent with the
 * captured items, enabled flag and onToggle callback. Both of the section's text arguments come
 * from string resources.
 */
package settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import app.dienst.util.DienstUtils
import app.theme.ThemeLocals
import app.theme.tokens.SpacingTokens

class SettingsListSection(
    val items: List<Any>,
    val enabled: Boolean,
    val onToggle: (Boolean) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Padding is read from the theme's SpacingTokens on each composition, so the spacing
            // follows the current theme.
            val spacingTokens = composer.consume(ThemeLocals.LocalSpacing) as SpacingTokens
            val paddedModifier = Modifier.padding(spacingTokens.sizes.padding)
            // composableLambda remembers one lambda instance under the fixed key and refreshes its
            // block on each pass, so ListContent receives current values.
            ComposeUtils.renderSectionItem(
                DienstUtils.getStringRes(R.string.recently_received_tuples, composer),
                paddedModifier,
                DienstUtils.getStringRes(R.string.display_tuples, composer),
                false,
                null,
                composableLambda(composer, -1741843798, true, ListContent(items, enabled, onToggle)),
                composer,
                196608,
                24,
            )
        }
    }
}
