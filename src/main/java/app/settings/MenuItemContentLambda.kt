/*
 * Supplies composable bodies chosen by kind, each reading data and extra with the casts that body
 * needs. Kind 0 draws data as text in the extra style; kind 1 draws a titled section whose
 * optional extra content is laid out in a column node between theme spacing gaps; kind 2 adds the
 * Dienst and Meer bottom-navigation items; any other kind draws a settings row. Every body first
 * checks the change flags and, when the composer allows, skips to the end of its group instead of
 * emitting anything.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.settings

import androidx.compose.foundation.layout.height
import app.ui.icon.ClickablePainterItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import layout.Spacers

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.ui.BottomNavigationScope
import navactions.TabClick

import navigation.NavBarItems

import node.ComposeGroups
import node.UiNodeCallbacks

import resources.Painters

import rows.SettingRows

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier

import runtime.CompiledLibrary

import tabs.Tabs

import androidx.compose.ui.text.TextStyle

import theme.ThemeLocals

import typography.FontWeights

import widgets.TextWidgets
import nl.ns.mijnvertrektijd.R

/**
 * What data and extra hold, and whether receiver is used, depends on kind: text and style, title
 * and content, tab callback and current tab, or row title and click callback.
 */
class MenuItemContentLambda(
    val data: Any?,
    val kind: Int,
    val extra: Any?
) : Function3<Any?, Any?, Any?, Any?> {


    /**
     * For every kind composerArg must be a Composer and changedArg a Number; the call always
     * returns Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()

                // Skips only when the masked flags equal 0x10 exactly: changed 0x10 gives 0x10 and
                // may skip, while 0x11 gives 0x11 and always redraws.
                if ((changed and 0x51) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidgets.styledText(
                        data as String?,
                        null, null,
                        extra as TextStyle,
                        null, 0,
                        false, 0, null,
                        composer, 0, 502
                    )
                }
            }

            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()

                if ((changed and 0x51) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Heading sequence: large gap, title in FontWeights.TITLE, small gap, then the
                    // optional content column.
                    val modifier = Modifier
                    val spacingLocal = ThemeLocals.LocalSpacing
                    // Both gaps come from the theme tokens read from the LocalSpacing local.
                    val spacingTokens = composer.consume(spacingLocal)


                    Spacers.spacer(
                        composer,
                        modifier.height(
                            spacingTokens.sectionGaps.largeGap
                        )
                    )
                    TextWidgets.styledText(
                        data as String?,
                        null,
                        FontWeights.TITLE,
                        TextStyle.Default,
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
                        modifier.height(
                            composer.consume(spacingLocal).sectionGaps.smallGap
                        )
                    )

                    // A null extra ends the section after the heading and its two gaps, with no
                    // column node emitted.
                    val content = extra as Function3<Any?, Any?, Any?, Any?>?
                    if (content != null) {
                        // The four group ends below must stay paired with the groups opened
                        // from here on. Adding or removing one unbalances the composer.
                        composer.startReplaceableGroup(-483455358)

                        // Column layout with the content aligned to the start
                        val measurePolicy = CompiledLibrary.columnMeasurePolicy(
                            Arrangement.Top,
                            Alignment.Start,
                            composer,
                            0
                        )

                        composer.startReplaceableGroup(-1323940314)

                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap
                        val factory = UiNodeCallbacks.nodeFactory
                        val materializer = CompiledLibrary.modifierMaterializerOf(modifier)
                        // Node emission requires an Applier; invalidApplier is reached otherwise
                        // before any node is started.
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        // On first composition a new node is built from the factory; on
                        // recomposition the existing node at this slot is reused.
                        if (composer.inserting) composer.createNode(factory) else composer.useNode()

                        Updater<Any?>(composer).set(measurePolicy, UiNodeCallbacks.setMeasurePolicy)
                        Updater<Any?>(composer).set(locals, UiNodeCallbacks.setCompositionLocals)
                        val setKeyHash = UiNodeCallbacks.setCompositeKeyHash
                        // The key hash is written when the node is new or when the remembered hash
                        // differs, so an unchanged hash costs no update.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeGroups.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }

                        ComposeGroups.startContent(0, materializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
                        // The content runs with ColumnScopeInstance as its receiver, then one more
                        // small gap is placed inside the column after it.
                        content.invoke(ColumnScopeInstance, composer, 0x6)
                        val spacerModifier = modifier.height(
                            composer.consume(spacingLocal).sectionGaps.smallGap
                        )
                        Spacers.spacer(
                            composer,
                            spacerModifier
                        )
                        composer.endReplaceableGroup()
                        // endNode closes the node opened by startReusableNode; the two group ends
                        // after it close -1323940314 and then -483455358, the reverse of their
                        // opening.
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                    }
                }
            }

            2 -> {
                val scope = receiver as BottomNavigationScope
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()

                // When the low flag bits carry no state for scope, they are filled from
                // composer.changed: 4 if scope changed, 2 if not.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }

                // Example: changedArg 0x10 with an unchanged scope becomes 0x12, and 0x12 and 0x5b
                // is 0x12, so the items are skipped if the composer is skipping.
                if ((changed and 0x5b) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dienstIcon = Painters.load(R.drawable.nav_dienst, composer)
                    composer.startReplaceableGroup(-1054553818)

                    val onTabSelected = data as Function1<Any?, Any?>
                    val callbackChanged = composer.changed(onTabSelected)

                    // The TabClick for index 2 is kept across recompositions and rebuilt only when
                    // onTabSelected changes or nothing is stored yet, so the item otherwise keeps
                    // the same click instance.
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty

                    if (callbackChanged || remembered === empty) {
                        remembered = TabClick(2, onTabSelected)
                        composer.updateRememberedValue(remembered)
                    }
                    val dienstLambda = remembered as Function0<Any?>
                    composer.endReplaceableGroup()
                    val dienstItem = ClickablePainterItem(dienstIcon, null, null, dienstLambda)
                    // A null current tab leaves both items unselected.
                    val currentTab = extra as Tabs?

                    val dienstSelected: Boolean = currentTab == Tabs.SERVICE

                    // Infix calls evaluate left to right, (changed and 0xe) or 0x1c0, so changed
                    // 0x12 yields 0x1c2, shared by both items.
                    val itemFlags = changed and 0xe or 0x1c0
                    NavBarItems.navItem(scope, dienstItem, "Dienst", null, dienstSelected, null, composer, itemFlags, 0x14)
                    val meerIcon = Painters.load(R.drawable.nav_meer, composer)
                    // A separate group with its own key gives the Meer click its own remembered
                    // slot, built as TabClick with index 3.
                    composer.startReplaceableGroup(-1054543324)

                    val callbackChangedAgain = composer.changed(onTabSelected)
                    var rememberedMeer = composer.rememberedValue()
                    if (callbackChangedAgain || rememberedMeer === empty) {
                        rememberedMeer = TabClick(3, onTabSelected)
                        composer.updateRememberedValue(rememberedMeer)
                    }
                    val meerLambda = rememberedMeer as Function0<Any?>
                    composer.endReplaceableGroup()
                    val meerItem = ClickablePainterItem(meerIcon, null, null, meerLambda)
                    val meerSelected: Boolean = currentTab == Tabs.MORE

                    NavBarItems.navItem(scope, meerItem, "Meer", null, meerSelected, null, composer, itemFlags, 0x14)
                }
            }

            else -> {
                // Default kind: a settings row with a string-resource label, leading and chevron
                // icons, data as the title and extra as the click; extra must be a non-null
                // Function0 or the cast fails.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()

                if ((changed and 0x51) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = CompiledLibrary.stringResource(R.string.settings_row_label, composer, 0)
                    val leadingPainter = Painters.load(R.drawable.settings_row_leading, composer)

                    val leadingIcon = SettingRows.iconOf(leadingPainter)
                    val trailingPainter = Painters.load(R.drawable.settings_row_chevron, composer)

                    val trailingIcon = SettingRows.iconOf(trailingPainter)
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
                        extra as Function0<Any?>,
                        composer,
                        2101248,
                        166
                    )
                }
            }
        }
        return Unit
    }
}
