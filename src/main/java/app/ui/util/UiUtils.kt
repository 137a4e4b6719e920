// The TGV-proef screen in compiled form: renderScreen, its settings panel and the panel's content and footer sections.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util

import androidx.compose.foundation.layout.FloatPadding
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import app.settings2.IntentLauncher
import bridge.RuntimeInternals
import buttons.Buttons
import effects.Effects
import effects.LifecycleEffects
import extras.ThemeWidgets
import fonts.FontStyles
import hosts.HostRestart
import material.Widgets
import node.ComposeGroups
import node.UiNodeCallbacks
import resources.Painters
import refresh.ResumeAction
import runtime.CompiledLibrary
import settings.SectionRestart
import style.TextAppearance
import support.BoundSetter
import theme.ThemeLocals
import theme.ThemeSizes
import toggles.PanelRestart
import toggles.ToggleContent
import settings.SettingsViewModel
import nl.ns.mijnvertrektijd.R

/**
 * Builds a settings screen as a column of texts, a toggle button and two link sections, working
 * directly against the Compose Composer API. renderScreen registers an ON_RESUME effect bound to
 * the view model, collects its status state, and passes that boolean, together with a setter bound
 * to setTgv, into renderSettingsPanel. The panel lays out its own column and then calls
 * renderContentSection and renderFooterSection. Each section builds a nested padded column holding
 * text and an action row that starts an IntentLauncher from the current Context. Every column
 * follows the same node order: start the node, create or reuse it, set the measure policy and
 * locals, update the key hash, then start the content, emit the children and end the layout.
 */
abstract class UiUtils {
    companion object {

        @JvmStatic
        fun renderContentSection(changed: Int, composer: Composer) {
            composer.startRestartGroup(1872215873)
            // With changed at 0 the caller forces nothing, so when the composer is skipping, the
            // whole group is skipped and the nodes emitted earlier stay as they are.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The Context is read once at the top of the group so the IntentLauncher for the
                // link row below can capture it.
                val panelContext = composer.consume(LocalContext)
                val companion = Modifier
                val dimensionsLocal = ThemeLocals.dimensions
                // The second of the four float arguments is the only non-zero one; it is taken
                // from the theme's small spacing, which separates this section from the sibling
                // above it.
                val modifier = FloatPadding.padding(
                    companion,
                    0.0f,
                    composer.consume(dimensionsLocal).spacing.small,
                    0.0f,
                    0.0f,
                    13
                )
                val gap = composer.consume(dimensionsLocal).spacing.medium
                // spacedBy puts a fixed medium gap between each pair of children, here between the
                // text and the action row.
                val arrangement = Arrangement.spacedBy(Dp(gap))
                // The replaceable groups opened here have no matching end call before the
                // children. They stay open until ComposeGroups.endLayout, so every child must be
                // emitted between startContent and that call.
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = CompiledLibrary.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                // The key hash and composition locals are captured before the node is started, so
                // they describe this position in the tree.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = UiNodeCallbacks.nodeFactory
                val materializer = CompiledLibrary.modifierMaterializerOf(modifier)
                // Node creation needs an Applier. invalidApplier reports a mismatch, and the
                // throw ends the call if it returns.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first composition the factory creates a new node. On later passes the
                // existing node at this slot is reused instead of being rebuilt.
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                // Updater.set runs the setter only when inserting or when the value differs from
                // the remembered one, so an unchanged measure policy or locals map costs nothing.
                Updater<Any?>(composer).set(measurePolicy, UiNodeCallbacks.setMeasurePolicy)
                Updater<Any?>(composer).set(localMap, UiNodeCallbacks.setCompositionLocals)
                val hashSetter = UiNodeCallbacks.setCompositeKeyHash
                // The key hash is written only on insert or when the remembered hash differs, for
                // example after the group has moved.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, composer, keyHash, hashSetter)
                }
                // The modifier materializer is handed over only after the node's policy, locals
                // and hash are set; the children follow this call.
                ComposeGroups.startContent(0, materializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
                // Feedback text drawn in the theme's base background colour, merged with the body
                // size from ThemeSizes.
                Widgets.text(
                    CompiledLibrary.stringResource(R.string.tgv_proef_feedback_text, composer, 0), null, null,
                    TextAppearance(
                        composer.consume(ThemeLocals.colors).base.background.value(),
                        0L, null, null, 0, 0L, null, 16777214
                    ).merge(
                        TextAppearance(0L, ThemeSizes.current(composer).body, null, null, 0, 0L, null, 16777213)
                    ),
                    null, 0, false, 0, null, composer, 0, 502
                )
                // Link row with the group icon leading and the external-link icon trailing. Its
                // IntentLauncher gets 4 here and 3 in the footer, so the argument tells the two
                // rows apart.
                Buttons.actionRow(
                    CompiledLibrary.stringResource(R.string.tgv_proef_feedback_link, composer, 0), null, null,
                    Buttons.icon(Painters.load(R.drawable.tgv_proef_group_icon, composer)), null, null,
                    Buttons.icon(Painters.load(R.drawable.external_link_icon, composer)), false,
                    IntentLauncher(panelContext, 4), composer, 14684160, 54
                )
                ComposeGroups.endLayout(composer, false, true, false, false)
            }
            // endRestartGroup returns null when nothing read in this group can invalidate it. In
            // that case no restart object is registered.
            composer.endRestartGroup()?.updateScope(SectionRestart(changed, 6))
        }

        @JvmStatic
        fun renderFooterSection(changed: Int, composer: Composer) {
            // Same structure as renderContentSection, but the top inset comes from the large
            // spacing and the column holds a title, a body text and a link row.
            composer.startRestartGroup(-650945643)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val panelContext = composer.consume(LocalContext)
                val companion = Modifier
                val dimensionsLocal = ThemeLocals.dimensions
                val modifier = FloatPadding.padding(
                    companion,
                    0.0f,
                    composer.consume(dimensionsLocal).spacing.large,
                    0.0f,
                    0.0f,
                    13
                )
                val gap = composer.consume(dimensionsLocal).spacing.medium
                val arrangement = Arrangement.spacedBy(Dp(gap))
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = CompiledLibrary.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = UiNodeCallbacks.nodeFactory
                val materializer = CompiledLibrary.modifierMaterializerOf(modifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater<Any?>(composer).set(measurePolicy, UiNodeCallbacks.setMeasurePolicy)
                Updater<Any?>(composer).set(localMap, UiNodeCallbacks.setCompositionLocals)
                val hashSetter = UiNodeCallbacks.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, composer, keyHash, hashSetter)
                }
                ComposeGroups.startContent(0, materializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
                // The title takes only the font weight from the theme's title style; the regular
                // font and the line style are merged on top of it.
                Widgets.text(
                    CompiledLibrary.stringResource(R.string.tgv_proef_info_title, composer, 0), null, null,
                    TextAppearance(
                        0L, 0L,
                        composer.consume(ThemeLocals.textStyles).title.fontWeight,
                        null, 0, 0L, null, 16777211
                    ).merge(FontStyles.regular(composer)).merge(Effects.lineStyle(composer)),
                    null, 0, false, 0, null, composer, 0, 502
                )
                Widgets.text(
                    CompiledLibrary.stringResource(R.string.tgv_proef_info_text, composer, 0), null, null,
                    FontStyles.regular(composer).merge(Effects.lineStyle(composer)),
                    null, 0, false, 0, null, composer, 0, 502
                )
                // The second IntentLauncher argument, 3, differs from the content section's 4, so
                // a tap here launches independently of that row.
                Buttons.actionRow(
                    CompiledLibrary.stringResource(R.string.tgv_proef_info_link, composer, 0), null, null,
                    Buttons.icon(Painters.load(R.drawable.tgv_proef_info_icon, composer)), null, null,
                    Buttons.icon(Painters.load(R.drawable.external_link_icon, composer)), false,
                    IntentLauncher(panelContext, 3), composer, 14684160, 54
                )
                ComposeGroups.endLayout(composer, false, true, false, false)
            }
            // The restart object is built from changed, so a re-invocation gets the same flags
            // this call received.
            composer.endRestartGroup()?.updateScope(SectionRestart(changed, 5))
        }

        @JvmStatic
        fun renderScreen(viewModel: SettingsViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(2120852362)
            // The ResumeAction bound to viewModel runs on each ON_RESUME of the surrounding
            // lifecycle, not only on the first composition.
            LifecycleEffects.lifecycleEventEffect(Lifecycle.Event.ON_RESUME, null, ResumeAction(8, viewModel), composer, 6, 2)
            // Reading .value of the collected statusState inside this group makes a new status
            // recompose renderScreen. The BoundSetter targets setTgv with a single boolean
            // parameter, so the panel can write the toggle back to the view model.
            renderSettingsPanel(
                0,
                BoundSetter(1, viewModel, SettingsViewModel::class.java, "setTgv", "setTgv(Z)V", 0, 4),
                composer,
                RuntimeInternals.collectAsState(viewModel.statusState, composer).value
            )
            // renderScreen has no skip check, so every recomposition re-runs its body and re-reads
            // the state.
            composer.endRestartGroup()?.updateScope(HostRestart(changed, 3, viewModel))
        }

        @JvmStatic
        fun renderSettingsPanel(changed: Int, onCheckedChange: Function1<Nothing, Any?>, composer: Composer, checked: Boolean) {
            composer.startRestartGroup(526048574)
            // When the caller leaves the onCheckedChange bits at 0, the composer compares the
            // instance itself: 4 marks it changed and 2 marks it the same.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onCheckedChange)) 4 else 2) or changed
            } else {
                changed
            }
            // checked uses the next bit group: 32 when it differs from the remembered value, 16
            // when it is equal.
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(checked)) 32 else 16)
            }
            // 0x5b is 91. With both inputs unchanged, dirty is 2|16 = 18 and the test holds, so
            // the panel may skip. If checked flips, dirty is 2|32 = 34, and 34 & 91 = 2, so the
            // body runs again.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val companion = Modifier
                val dimensionsLocal = ThemeLocals.dimensions
                // Uniform large padding on all sides. With Arrangement.Top below, the children
                // touch each other and the gaps come only from the spacers and the sections' own
                // top insets.
                val modifier = FloatPadding.all(
                    companion,
                    composer.consume(dimensionsLocal).spacing.large
                )
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = CompiledLibrary.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = UiNodeCallbacks.nodeFactory
                val materializer = CompiledLibrary.modifierMaterializerOf(modifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater<Any?>(composer).set(measurePolicy, UiNodeCallbacks.setMeasurePolicy)
                Updater<Any?>(composer).set(localMap, UiNodeCallbacks.setCompositionLocals)
                val hashSetter = UiNodeCallbacks.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, composer, keyHash, hashSetter)
                }
                ComposeGroups.startContent(0, materializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
                Widgets.text(
                    CompiledLibrary.stringResource(R.string.tgv_proef_intro, composer, 0), null, null,
                    Effects.lineStyle(composer).merge(FontStyles.regular(composer)),
                    null, 0, false, 0, null, composer, 0, 502
                )
                // Spacer with large vertical padding that separates the intro from the join title.
                ThemeWidgets.spacer(
                    FloatPadding.symmetric(
                        companion,
                        0.0f,
                        composer.consume(dimensionsLocal).spacing.large,
                        1
                    ),
                    null, composer, 0, 2
                )
                Widgets.text(
                    CompiledLibrary.stringResource(R.string.tgv_proef_join_title, composer, 0), null, null,
                    TextAppearance(
                        0L, 0L,
                        composer.consume(ThemeLocals.textStyles).title.fontWeight,
                        null, 0, 0L, null, 16777211
                    ).merge(FontStyles.regular(composer)).merge(Effects.lineStyle(composer)),
                    null, 0, false, 0, null, composer, 0, 502
                )
                Widgets.text(
                    CompiledLibrary.stringResource(R.string.tgv_proef_join_text, composer, 0), null, null,
                    Effects.lineStyle(composer).merge(FontStyles.regular(composer)),
                    null, 0, false, 0, null, composer, 0, 502
                )
                // composableLambda with this key keeps one lambda instance across recompositions
                // and refreshes its captured onCheckedChange and checked, so the button content
                // sees the current toggle state.
                Widgets.button(
                    null, null, false, null,
                    composableLambda(composer, 1658747793, true, ToggleContent(onCheckedChange, checked)),
                    composer, 24960, 11
                )
                // The sections are called with 0 and take no inputs from the panel, so when the
                // composer is skipping, a toggle change leaves their groups skipped.
                renderContentSection(0, composer)
                ThemeWidgets.spacer(null, null, composer, 0, 3)
                renderFooterSection(0, composer)
                // A default spacer follows each section, including the footer, so the column ends
                // with a gap.
                ThemeWidgets.spacer(null, null, composer, 0, 3)
                ComposeGroups.endLayout(composer, false, true, false, false)
            }
            // The restart object captures onCheckedChange, checked and the original changed, not
            // dirty, so a restarted call recomputes its own change bits.
            composer.endRestartGroup()?.updateScope(PanelRestart(onCheckedChange, checked, changed))
        }
    }
}
