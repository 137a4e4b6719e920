// The TGV-proef screen in compiled form: renderScreen, its settings panel and the panel's content and footer sections.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util

import actions.OpenAction
import android.content.Context
import androidx.lifecycle.Lifecycle
import buttons.Buttons
import column.Arrangements
import column.ColumnPolicies
import column.SpacedArrangement
import composable.ComposableFactory
import effects.Effects
import extras.ThemeWidgets
import fonts.FontStyles
import functions.Invokable1
import hosts.HostRestart
import layout.LayoutFunctions
import material.Widgets
import node.NodeSetters
import node.NodeSteps
import painters.Painters
import palette.Dimensions
import palette.TextStyles
import palette.ThemeColors
import platform.PlatformLocals
import refresh.ResumeAction
import resources.Strings
import runtime.ComposeRuntime
import runtime.NodeApplier
import runtime.SkippableNodeUpdater
import runtime.UiComposer
import settings.SectionRestart
import style.TextAppearance
import support.BoundSetter
import theme.ThemeLocals
import theme.ThemeSizes
import toggles.PanelRestart
import toggles.ToggleContent
import settings.SettingsViewModel
import ui.Alignments
import ui.ModifierCompanion
import runtime.*

abstract class UiUtils {
    companion object {

        @JvmStatic
        fun renderContentSection(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(1872215873)
            // When the caller forces no changes and skipping is allowed, the previous output is
            // kept.
            if (changed == 0 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val panelContext = composer.consume(PlatformLocals.context) as Context
                val companion = ModifierCompanion.empty
                val dimensionsLocal = ThemeLocals.dimensions
                val modifier = androidx.compose.foundation.layout.b_2.j(
                    companion,
                    0.0f,
                    (composer.consume(dimensionsLocal) as Dimensions).spacing.small,
                    0.0f,
                    0.0f,
                    13
                )
                val gap = (composer.consume(dimensionsLocal) as Dimensions).spacing.medium
                val arrangement = SpacedArrangement(gap)
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnPolicy(arrangement, Alignments.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.create
                val content = LayoutFunctions.materializerOf(modifier)
                // Node creation needs a NodeApplier. invalidApplier reports a mismatch, and the
                // throw ends the call if it returns.
                if (composer.applier !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On the first composition a node is created; on recomposition the existing node
                // is reused.
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                ComposeRuntime.updateNode(NodeSetters.setLocals, composer, localMap)
                val hashSetter = NodeSetters.setKeyHash
                // The key hash is written only on insert or when the remembered hash differs, so
                // the node is not updated on every pass.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeSteps.updateKeyHash(keyHash, composer, keyHash, hashSetter)
                }
                NodeSteps.applyContent(0, content, SkippableNodeUpdater(composer), composer, 2058660585)
                Widgets.text(
                    Strings.stringResource(2131820787, composer), null, null,
                    TextAppearance(
                        (composer.consume(ThemeLocals.colors) as ThemeColors).base.background.value(),
                        0L, null, null, 0, 0L, null, 16777214
                    ).merge(
                        TextAppearance(0L, ThemeSizes.current(composer).body, null, null, 0, 0L, null, 16777213)
                    ),
                    null, 0, false, 0, null, composer, 0, 502
                )
                Buttons.actionRow(
                    Strings.stringResource(2131820786, composer), null, null,
                    Buttons.icon(Painters.painterResource(2131165449, composer)), null, null,
                    Buttons.icon(Painters.painterResource(2131165533, composer)), false,
                    OpenAction(panelContext, 4), composer, 14684160, 54
                )
                NodeSteps.endNode(composer, false, true, false, false)
            }
            // endRestartGroup may return null, and then no restart block is stored. Otherwise the
            // group reruns with the same changed value.
            composer.endRestartGroup()?.block = SectionRestart(changed, 6)
        }

        @JvmStatic
        fun renderFooterSection(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(-650945643)
            if (changed == 0 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val panelContext = composer.consume(PlatformLocals.context) as Context
                val companion = ModifierCompanion.empty
                val dimensionsLocal = ThemeLocals.dimensions
                val modifier = androidx.compose.foundation.layout.b_2.j(
                    companion,
                    0.0f,
                    (composer.consume(dimensionsLocal) as Dimensions).spacing.large,
                    0.0f,
                    0.0f,
                    13
                )
                val gap = (composer.consume(dimensionsLocal) as Dimensions).spacing.medium
                val arrangement = SpacedArrangement(gap)
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnPolicy(arrangement, Alignments.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.create
                val content = LayoutFunctions.materializerOf(modifier)
                if (composer.applier !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                ComposeRuntime.updateNode(NodeSetters.setLocals, composer, localMap)
                val hashSetter = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeSteps.updateKeyHash(keyHash, composer, keyHash, hashSetter)
                }
                NodeSteps.applyContent(0, content, SkippableNodeUpdater(composer), composer, 2058660585)
                Widgets.text(
                    Strings.stringResource(2131820793, composer), null, null,
                    TextAppearance(
                        0L, 0L,
                        (composer.consume(ThemeLocals.textStyles) as TextStyles).title.fontWeight,
                        null, 0, 0L, null, 16777211
                    ).merge(FontStyles.regular(composer)).merge(Effects.lineStyle(composer)),
                    null, 0, false, 0, null, composer, 0, 502
                )
                Widgets.text(
                    Strings.stringResource(2131820792, composer), null, null,
                    FontStyles.regular(composer).merge(Effects.lineStyle(composer)),
                    null, 0, false, 0, null, composer, 0, 502
                )
                Buttons.actionRow(
                    Strings.stringResource(2131820791, composer), null, null,
                    Buttons.icon(Painters.painterResource(2131165645, composer)), null, null,
                    Buttons.icon(Painters.painterResource(2131165533, composer)), false,
                    OpenAction(panelContext, 3), composer, 14684160, 54
                )
                NodeSteps.endNode(composer, false, true, false, false)
            }
            composer.endRestartGroup()?.block = SectionRestart(changed, 5)
        }

        @JvmStatic
        fun renderScreen(viewModel: SettingsViewModel, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2120852362)
            Effects.onLifecycleEvent(Lifecycle.Event.ON_RESUME, null, ResumeAction(8, viewModel), composer, 6, 2)
            renderSettingsPanel(
                0,
                BoundSetter(1, viewModel, SettingsViewModel::class.java, "setTgv", "setTgv(Z)V", 0, 4),
                composer,
                ComposeRuntime.collectState(viewModel.statusState, composer).value as Boolean
            )
            composer.endRestartGroup()?.block = HostRestart(changed, 3, viewModel)
        }

        @JvmStatic
        fun renderSettingsPanel(changed: Int, onCheckedChange: Invokable1, composer: UiComposer, checked: Boolean) {
            composer.startRestartGroup(526048574)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onCheckedChange)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedBoolean(checked)) 32 else 16)
            }
            // 18 is 2+16, so both the callback slot and the checked slot read unchanged.
            if ((dirty and 0x5b) == 18 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val companion = ModifierCompanion.empty
                val dimensionsLocal = ThemeLocals.dimensions
                val modifier = androidx.compose.foundation.layout.b_2.f(
                    companion,
                    (composer.consume(dimensionsLocal) as Dimensions).spacing.large
                )
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.create
                val content = LayoutFunctions.materializerOf(modifier)
                if (composer.applier !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                ComposeRuntime.updateNode(NodeSetters.setLocals, composer, localMap)
                val hashSetter = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeSteps.updateKeyHash(keyHash, composer, keyHash, hashSetter)
                }
                NodeSteps.applyContent(0, content, SkippableNodeUpdater(composer), composer, 2058660585)
                Widgets.text(
                    Strings.stringResource(2131820785, composer), null, null,
                    Effects.lineStyle(composer).merge(FontStyles.regular(composer)),
                    null, 0, false, 0, null, composer, 0, 502
                )
                ThemeWidgets.spacer(
                    androidx.compose.foundation.layout.b_2.h(
                        companion,
                        0.0f,
                        (composer.consume(dimensionsLocal) as Dimensions).spacing.large,
                        1
                    ),
                    null, composer, 0, 2
                )
                Widgets.text(
                    Strings.stringResource(2131820790, composer), null, null,
                    TextAppearance(
                        0L, 0L,
                        (composer.consume(ThemeLocals.textStyles) as TextStyles).title.fontWeight,
                        null, 0, 0L, null, 16777211
                    ).merge(FontStyles.regular(composer)).merge(Effects.lineStyle(composer)),
                    null, 0, false, 0, null, composer, 0, 502
                )
                Widgets.text(
                    Strings.stringResource(2131820789, composer), null, null,
                    Effects.lineStyle(composer).merge(FontStyles.regular(composer)),
                    null, 0, false, 0, null, composer, 0, 502
                )
                Widgets.button(
                    null, null, false, null,
                    ComposableFactory.create(composer, 1658747793, ToggleContent(onCheckedChange, checked)),
                    composer, 24960, 11
                )
                // The sections take no arguments and receive changed 0, so they skip whenever the
                // composer allows skipping.
                renderContentSection(0, composer)
                ThemeWidgets.spacer(null, null, composer, 0, 3)
                renderFooterSection(0, composer)
                ThemeWidgets.spacer(null, null, composer, 0, 3)
                NodeSteps.endNode(composer, false, true, false, false)
            }
            composer.endRestartGroup()?.block = PanelRestart(onCheckedChange, checked, changed)
        }
    }
}
