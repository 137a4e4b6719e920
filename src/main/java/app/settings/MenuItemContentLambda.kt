@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.settings

import core.Done

import functions.Lambda0
import functions.Lambda1
import functions.Lambda3

import icons.IconSpec

import layout.Arrangements
import layout.ColumnContent
import layout.ColumnPolicies
import layout.Spacers

import measure.LayoutMaterializers

import modifiers.Alignments
import modifiers.EmptyModifier

import navactions.TabClick

import navigation.NavBarItems
import navigation.NavBarScope

import nodes.NodeHelpers
import nodes.NodeSetters

import resources.Painters

import rows.SettingRows

import runtime.ComposerConstants
import runtime.NodeApplier
import runtime.RuntimeOps
import runtime.UiComposer
import runtime.UpdaterScope

import strings.StringResources

import tabs.Tabs

import text.TextStyleSpec

import theme.ThemeLocals

import tokens.ThemeTokens

import typography.FontWeights

import widgets.TextWidgets

/**
 * Composable body selected by kind. data and extra are cast to a different type in each kind.
 */
class MenuItemContentLambda(
    val data: Any?,
    val kind: Int,
    val extra: Any?
) : Lambda3 {


    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()

                // Skips only when the composer allows it and the changed bits under 0x51 equal
                // 0x10. So 0x10 may skip while 0x11 always redraws.
                if ((changed and 0x51) == 0x10 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidgets.styledText(
                        data as String?,
                        null, null,
                        extra as TextStyleSpec,
                        null, 0,
                        false, 0, null,
                        composer, 0, 502
                    )
                }
            }

            1 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()

                if ((changed and 0x51) == 0x10 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val colorSchemeProvider = ThemeLocals.SPACING
                    // Both gaps come from the theme tokens read from the SPACING local.
                    val colorScheme = composer.consume(colorSchemeProvider) as ThemeTokens


                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(
                            modifier,
                            colorScheme.dimensions.largeGap
                        )
                    )
                    TextWidgets.styledText(
                        data as String?,
                        null,
                        FontWeights.TITLE,
                        TextStyleSpec.DEFAULT,
                        null,
                        0,
                        false,
                        0,
                        null,
                        composer,
                        3072,
                        498
                    )

                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(
                            modifier,
                            (composer.consume(colorSchemeProvider) as ThemeTokens).dimensions.smallGap
                        )
                    )

                    // Without content, only spacer, title and spacer are drawn, and no group is
                    // opened here.
                    val content = extra as Lambda3?
                    if (content != null) {
                        // The four endGroup calls below must stay paired with the groups opened
                        // from here on. Adding or removing one unbalances the composer.
                        composer.startReplaceableGroup(-483455358)

                        // Column layout with the content aligned to the start
                        val measurePolicy = ColumnPolicies.columnPolicy(
                            Arrangements.TOP,
                            Alignments.START,
                            composer
                        )

                        composer.startReplaceableGroup(-1323940314)

                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentLocals()
                        val factory = NodeSetters.CONSTRUCTOR
                        val materializer = LayoutMaterializers.materializerOf(modifier)
                        if (composer.applier !is NodeApplier) {
                            RuntimeOps.invalidApplier()
                        }
                        composer.startReusableNode()
                        // A node is created only while inserting. Otherwise the existing node is
                        // reused.
                        if (composer.inserting) composer.createNode(factory) else composer.useNode()

                        RuntimeOps.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy)
                        RuntimeOps.setNodeValue(NodeSetters.SET_LOCALS, composer, locals)
                        val setKeyHash = NodeSetters.SET_KEY_HASH
                        // The key hash is written only on insert or when it differs from the
                        // remembered value.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }

                        NodeHelpers.invokeSkippable(0, materializer, UpdaterScope(composer), composer, 2058660585)
                        // content runs inside the column, followed by a small-gap spacer.
                        content.invoke(ColumnContent.INSTANCE, composer, 0x6)
                        val modifier2 = androidx.compose.foundation.layout.c_2.c(
                            modifier,
                            (composer.consume(colorSchemeProvider) as ThemeTokens).dimensions.smallGap
                        )
                        Spacers.spacer(
                            composer,
                            modifier2
                        )
                        composer.endGroup(false)
                        composer.endGroup(true)
                        composer.endGroup(false)
                        composer.endGroup(false)
                    }
                }
            }

            2 -> {
                val scope = receiver as NavBarScope
                val composer = composerArg as UiComposer
                var changed = (changedArg as Number).toInt()

                // When the caller gives no state for the scope, it is computed here: 4 if the
                // scope changed, 2 if not.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }

                // Skipping needs the bits under 0x5b to equal 0x12 and the composer to allow it.
                if ((changed and 0x5b) == 0x12 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val dienstIcon = Painters.load(2131165476, composer)
                    composer.startReplaceableGroup(-1054553818)

                    val onTabSelected = data as Lambda1
                    val callbackChanged = composer.changed(onTabSelected)

                    // The click lambda is rebuilt only when onTabSelected changed or nothing is
                    // remembered, so the item keeps a stable callback.
                    var remembered = composer.rememberedValue()
                    val empty = ComposerConstants.EMPTY

                    if (callbackChanged || remembered === empty) {
                        remembered = TabClick(2, onTabSelected)
                        composer.updateRememberedValue(remembered)
                    }
                    val dienstLambda = remembered as Lambda0
                    composer.endGroup(false)
                    val dienstItem = IconSpec(dienstIcon, null, null, dienstLambda)
                    val currentTab = extra as Tabs?

                    val logic: Boolean = currentTab == Tabs.SERVICE

                    // Keeps the scope bits (0xe) and adds 0x1c0. For example, changed 4 gives
                    // 0x1c4.
                    val itemFlags = changed and 0xe or 0x1c0
                    NavBarItems.navItem(scope, dienstItem, "Dienst", null, logic, null, composer, itemFlags, 0x14)
                    val meerIcon = Painters.load(2131165602, composer)
                    composer.startReplaceableGroup(-1054543324)

                    // The second item checks the callback again in its own group, so each item
                    // remembers its own lambda.
                    val callbackChangedAgain = composer.changed(onTabSelected)
                    var rememberedMeer = composer.rememberedValue()
                    if (callbackChangedAgain || rememberedMeer === empty) {
                        rememberedMeer = TabClick(3, onTabSelected)
                        composer.updateRememberedValue(rememberedMeer)
                    }
                    val meerLambda = rememberedMeer as Lambda0
                    composer.endGroup(false)
                    val meerItem = IconSpec(meerIcon, null, null, meerLambda)
                    // An item is selected only when the current tab matches it. A null extra
                    // selects neither item.
                    val logic2: Boolean = currentTab == Tabs.MORE

                    NavBarItems.navItem(scope, meerItem, "Meer", null, logic2, null, composer, itemFlags, 0x14)
                }
            }

            else -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()

                if ((changed and 0x51) == 0x10 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = StringResources.load(2131820772, composer)
                    val leadingPainter = Painters.load(2131165748, composer)

                    val leadingIcon = SettingRows.iconOf(leadingPainter)
                    val trailingPainter = Painters.load(2131165531, composer)

                    val trailingIcon = SettingRows.iconOf(trailingPainter)
                    // data becomes the row title and extra its click action.
                    val title = data as String?

                    SettingRows.settingRow(
                        text,
                        null,
                        null,
                        leadingIcon,
                        title,
                        null,
                        trailingIcon,
                        false,
                        extra as Lambda0,
                        composer,
                        2101248,
                        166
                    )
                }
            }
        }
        return Done.INSTANCE
    }
}
