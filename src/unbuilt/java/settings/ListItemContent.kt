/*
 * Emits a full-width row built with low-level composer calls, holding a themed text label followed
 * by a ResourceUtils.checkRequirement element bound to enabled and onToggle. The label colour is
 * read from ThemeLocals.LocalColors. Groups and the node are opened and closed in strictly nested
 * order, so every start must stay paired with its end.
 */
package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import app.compat.ResourceUtils
import app.listitem.ListItemScope
import app.dienst.util.DienstUtils
import app.text.TextComponents
import app.theme.ThemeLocals
import app.theme.tokens.ColorTokens

class ListItemContent(
    val onToggle: (Boolean) -> Unit,
    val enabled: Boolean,
) : (ListItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: ListItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row across the full width with its children centred vertically
            val modifier = Modifier.fillMaxWidth()
            val arrangement = Arrangement.Start
            val alignment = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(arrangement, alignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created on first insertion, and on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater.set applies a value only on insertion or when it differs from the remembered
            // one.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash follows the same rule: it is remembered in the slot table and
            // applied only on insertion or when it changes.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            materializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val colorTokens = composer.consume(ThemeLocals.LocalColors) as ColorTokens
            // The text colour comes from the scheme's textColor token, so it follows the consumed
            // theme local.
            TextComponents.renderText(
                DienstUtils.getStringRes(R.string.setting_list_tuples, composer), null, null,
                TextStyle(color = colorTokens.scheme.textColor.value), null, 0, false,
                0, null, composer, 0, 502
            )
            // Placed after the text inside the same row, it receives enabled and onToggle as
            // captured.
            ResourceUtils.checkRequirement(enabled, null, onToggle, composer, 0, 2)
            // The closing calls run in reverse opening order: content group, node, then the two
            // outer groups.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
