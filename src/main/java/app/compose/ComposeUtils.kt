/*
 * Builds a settings screen from hand-written composer calls. renderMeerScreenWithSnackbar
 * remembers a coroutine scope and builds a send-logs click from it, then calls renderMeerScreen.
 * renderMeerScreen lays out a full-size column holding an optional logout card, a switch setting,
 * a theme chooser and a button. Each card goes through renderWithResources, which lays its content
 * lambda out in a full-width, shadowed column, while renderSettingItem and renderSettingRow fill
 * defaulted arguments from a defaults bit mask before forwarding to E7.j.listItem. Every render
 * method opens a restart group and closes it by handing updateScope its arguments; some first
 * build a dirty mask from changed so they can skip an unchanged body, and every start call must
 * stay paired with its end call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import node.UiNodeCallbacks
import node.ComposeGroups
import E7.listItem
import J.ComposeRuntime
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dienst2.logoutItemRestart
import kotlin.coroutines.EmptyCoroutineContext
import o0.MaterializerBridge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.draw.shadow
import app.dienst.DiagnosticsCollector
import app.listitem.ListItemProperties
import app.listitem.ListItemRowContent
import app.listitem.ListItemState
import app.listitem.OptionalContentLambda
import app.model.AccountLoaded
import app.model.AccountResult
import app.tgv.TgvProefEnabled
import app.ui.elevation.Elevation
import app.ui.icon.DecorativePainterItem
import settings.SettingsSwitchContent
import nl.ns.mijnvertrektijd.R

/**
 * Each instance carries an integer kind; only kind 15 changes hashing and printing, and every
 * other kind falls back to the behaviour from Any.
 */
abstract class ComposeUtils(@JvmField val kind: Int) {

    /**
     * For kind 15 the hash comes from the simple class name, so two kind-15 instances of one class
     * hash alike; equals is not overridden here, so they still compare by identity.
     */
    override fun hashCode(): Int = when (kind) {
        15 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // The !! throws when the runtime class has no simple name, as with an anonymous object.
        15 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {

        /**
         * Renders the switch card with no skip check: every run reads LocalContext and the current
         * enabled value and rebuilds the card content lambda from them.
         */
        @JvmStatic
        fun renderSwitchSetting(
            onShowAppIntro: Function0<Any?>,
            onTgvProefClick: Function0<Any?>,
            tgvProefEnabled: TgvProefEnabled,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(777135382)
            val context = composer.consume(LocalContext)
            // isChecked is read once per run and captured into the lambda, so a new value only
            // reaches the card when this group runs again.
            val isChecked = ComposeRuntime.collectAsState(tgvProefEnabled.enabled, composer).value
            val content = composableLambda(composer, 1178417041, true, t7.meerSectionContent(onShowAppIntro, isChecked, onTgvProefClick, context))
            // The 6 gives renderWithResources a filled content slot: 6 and 0xe is nonzero, so it
            // takes changed as dirty without calling changedInstance, and 6 and 0xb is 2, so it
            // may skip when composer.skipping is true.
            renderWithResources(content, composer, 6)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(q7.switchSettingRestart(onShowAppIntro, onTgvProefClick, tgvProefEnabled, changed))
            }
        }

        /**
         * Resolves defaulted arguments from bits 4 through 0x200 of defaults; label and state have
         * no default bit and are always taken as passed. The body never skips, and the row's sizes
         * and colors are rebuilt into a ListItemProperties on every run.
         */
        @JvmStatic
        fun renderSettingRow(
            label: CharSequence,
            state: ListItemState,
            modifier: Modifier?,
            icon: DecorativePainterItem?,
            primaryText: CharSequence?,
            secondaryText: CharSequence?,
            tertiaryText: CharSequence?,
            trailing: G5.IconConfig?,
            enabled: Boolean,
            highlighted: Boolean,
            onClick: Function0<Any?>?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-809340242)
            // Example: defaults 0x204 gives modifier the empty Modifier and highlighted false,
            // while every other argument is used as passed.
            val actualModifier: Modifier? = if ((defaults and 4) != 0) Modifier else modifier
            val actualIcon: DecorativePainterItem? = if ((defaults and 8) != 0) null else icon
            val actualPrimary: CharSequence? = if ((defaults and 0x10) != 0) null else primaryText
            val actualSecondary: CharSequence? = if ((defaults and 0x20) != 0) null else secondaryText
            val actualTertiary: CharSequence? = if ((defaults and 0x40) != 0) null else tertiaryText
            val actualTrailing: G5.IconConfig? = if ((defaults and 0x80) != 0) null else trailing
            var actualEnabled = enabled
            if ((defaults and 0x100) != 0) {
                actualEnabled = true
            }
            var actualHighlighted = highlighted
            if ((defaults and 0x200) != 0) {
                actualHighlighted = false
            }
            // These are plain floats handed straight to ListItemProperties; the 16 fills two of
            // its slots.
            val rowHeight = 48f
            val iconSpacing = 4f
            val smallGap = 8f
            val padding = 16f
            val localColors = Q6.DesignLocals.colors
            val dims = ListItemProperties(
                rowHeight,
                iconSpacing,
                composer.consume(localColors).borders.divider.color(),
                smallGap,
                padding,
                padding,
                composer.consume(localColors).content.subdued.color(),
                smallGap,
                24
            )
            // Each argument's three-bit slot is moved to the position of the matching parameter of
            // E7.j.listItem. For example, modifier's bits 7 to 9 move down to bits 1 to 3 because it is
            // the first argument there, while state stays in 0x70.
            E7.j.listItem(
                actualModifier, state, label.toString(), onClick, dims, actualEnabled,
                composableLambda(
                    composer, -1097646449, true,
                    ListItemRowContent(actualIcon, dims, actualTrailing, label, actualPrimary, actualHighlighted, actualSecondary, actualTertiary)
                ),
                composer,
                ((changed shr 6) and 0xe) or 0x180000 or (changed and 0x70) or ((changed1 shl 9) and 0x1c00) or
                    (0x70000 and (changed shr 9)),
                0
            )
            // updateScope receives the resolved values together with the original defaults, so a
            // later run applies the same defaults to values that already hold them and ends with
            // the same arguments.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(J6.settingRowRestart(
                    label, state, actualModifier, actualIcon, actualPrimary, actualSecondary, actualTertiary,
                    actualTrailing, actualEnabled, actualHighlighted, onClick, changed, changed1, defaults
                ))
            }
        }

        /**
         * Unlike renderSwitchSetting, this card can skip its body when onClick is the same
         * instance as before.
         */
        @JvmStatic
        fun renderButton(onClick: Function0<Any?>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-944006174)
            // changed carries a lowest bit followed by three bits per parameter. When onClick's
            // bits (0xe) are zero, they are filled in as 4 or 2 depending on
            // composer.changedInstance(onClick).
            val dirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
            // The body is skipped only when bit 1 is set, bits 0 and 3 are clear (dirty and 0xb ==
            // 2), and composer.skipping also returns true.
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val content = composableLambda(composer, 247364061, true, M6.ButtonContent(2, onClick))
                renderWithResources(content, composer, 6)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(o7.ButtonRestart(onClick, changed, 5))
            }
        }

        /**
         * Builds a dirty mask with one three-bit slot per parameter, resolves the defaults and
         * forwards to renderSettingRow, always passing a null tertiary text and a false
         * highlighted.
         */
        @JvmStatic
        fun renderSettingItem(
            label: String,
            modifier: Modifier?,
            state: ListItemState?,
            icon: DecorativePainterItem?,
            primaryText: String?,
            secondaryText: String?,
            trailing: G5.IconConfig?,
            enabled: Boolean,
            onClick: Function0<Any?>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(794765986)
            // A set defaults bit forces the slot to a fixed pattern (6, 0x30, 0x180 and so on)
            // without asking the composer; otherwise an empty slot is filled with 4 when
            // composer.changed reports a difference and 2 when it does not. Example: the label
            // slot is empty and composer.changed(label) is false, so dirty gains 2.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.changed(label)) 4 else 2) or changed
            } else {
                changed
            }
            val defaultModifier = defaults and 2
            if (defaultModifier != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val defaultState = defaults and 4
            if (defaultState != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(state)) 256 else 128)
            }
            // The icon slot is only set when icon is defaulted; a passed icon is never checked
            // with the composer, so its slot keeps whatever the caller sent.
            val defaultIcon = defaults and 8
            if (defaultIcon != 0) {
                dirty = dirty or 0x400
            }
            val defaultPrimary = defaults and 0x10
            if (defaultPrimary != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changed(primaryText)) 16384 else 8192)
            }
            val defaultSecondary = defaults and 0x20
            var actualSecondary = secondaryText
            if (defaultSecondary != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changed(secondaryText)) 131072 else 65536)
            }
            val defaultTrailing = defaults and 0x40
            var actualTrailing = trailing
            if (defaultTrailing != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.changed(trailing)) 1048576 else 524288)
            }
            val defaultEnabled = defaults and 0x80
            if (defaultEnabled != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.changed(enabled)) 8388608 else 4194304)
            }
            val defaultOnClick = defaults and 0x100
            if (defaultOnClick != 0) {
                dirty = dirty or 100663296
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 67108864 else 33554432)
            }

            val actualModifier: Modifier?
            val actualState: ListItemState?
            val actualIcon: DecorativePainterItem?
            val actualPrimary: String?
            val actualOnClick: Function0<Any?>?
            var actualEnabled = enabled
            // The mask 0xb6db6db picks bit 0 and the lowest and highest bit of each of nine
            // three-bit slots, and 38347922 equals 0x2492492, which needs every slot's lowest bit
            // set and the other picked bits clear. The icon must also be defaulted, so a call that
            // passes an icon always runs the body.
            if (defaultIcon == 8 && (0xb6db6db and dirty) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
                actualModifier = modifier
                actualState = state
                actualIcon = icon
                actualPrimary = primaryText
                actualOnClick = onClick
            } else {
                actualModifier = if (defaultModifier != 0) Modifier else modifier
                // State defaults to ListItemState.Normal; a null state passed without defaults bit
                // 4 fails at the !! in the call below.
                actualState = if (defaultState != 0) ListItemState.Normal else state
                actualIcon = if (defaultIcon != 0) null else icon
                actualPrimary = if (defaultPrimary != 0) null else primaryText
                if (defaultSecondary != 0) {
                    actualSecondary = null
                }
                actualTrailing = if (defaultTrailing != 0) null else actualTrailing
                actualEnabled = if (defaultEnabled != 0) true else actualEnabled
                actualOnClick = if (defaultOnClick != 0) null else onClick
                // Slots are moved to renderSettingRow's parameter order. State's slot 0x380 moves
                // down to 0x70, so an unchanged state (128) arrives as 16. Modifier, trailing and
                // enabled move up one slot through shifted. The onClick slot, at bits 25 to 27,
                // becomes bits 1 to 3 of changed1, which renderSettingRow forwards as onClick's
                // slot to listItem. The final 512 is defaults bit 0x200, so renderSettingRow sets
                // highlighted to false.
                val shifted = dirty shl 3
                renderSettingRow(
                    label, actualState!!, actualModifier, actualIcon, actualPrimary, actualSecondary, null,
                    actualTrailing, actualEnabled, false, actualOnClick, composer,
                    (dirty and 0xe) or 0x181000 or ((dirty shr 3) and 0x70) or (shifted and 0x380) or
                        (0xe000 and dirty) or (0x70000 and dirty) or (shifted and 0x1c00000) or (shifted and 0xe000000),
                    (dirty shr 24) and 0xe,
                    512
                )
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(J6.settingItemRestart(
                    label, actualModifier, actualState, actualIcon, actualPrimary, actualSecondary,
                    actualTrailing, actualEnabled, actualOnClick, changed, defaults
                ))
            }
        }

        /**
         * Draws a divider through j0.DesignSystem.divider, applying the caller's modifier after
         * the optional padding; modifier defaults to Modifier and padded to true.
         */
        @JvmStatic
        fun renderSpacedContainer(
            modifier: Modifier?,
            padded: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1224842847)
            val defaultModifier = defaults and 1
            var dirty = if (defaultModifier != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val defaultPadded = defaults and 2
            if (defaultPadded != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(padded)) 32 else 16)
            }

            var actualModifier = modifier
            var actualPadded = padded
            // 0x5b picks bit 0 plus the lowest and highest bit of the two parameter slots; 18
            // needs both lowest bits set, meaning neither modifier nor padded changed, and
            // everything else picked clear.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                var content: Modifier = Modifier
                if (defaultModifier != 0) {
                    actualModifier = content
                }
                // padded defaults to true. When padded, content gets 16.dp horizontal padding
                // before the caller's modifier is applied.
                if (defaultPadded != 0) {
                    actualPadded = true
                }
                // The padded branch sits in its own replaceable group, so switching padded swaps
                // only that group's contents.
                composer.startReplaceableGroup(1160034494)
                if (actualPadded) {
                    val styleTokens = Q6.DesignLocals.colors
                    composer.consume(styleTokens).borders.divider.color()
                    composer.consume(styleTokens).content.subdued.color()
                    content = content.padding(horizontal = 16.dp)
                }
                composer.endReplaceableGroup()
                j0.DesignSystem.divider(content.thenIfNotNull(actualModifier), z6.DividerStyle.Default, composer, 48, 0)
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The resolved modifier and padded are stored with the original changed and
                // defaults, so a later run resolves to the same values.
                scope.updateScope(OptionalContentLambda(actualModifier, actualPadded, changed, defaults))
            }
        }

        /**
         * Lays out the screen column inline: it fills the size, paints the background color, adds
         * 8.dp of vertical padding and carries the test tag, then emits the child cards in a fixed
         * order.
         */
        @JvmStatic
        fun renderMeerScreen(
            onLogoutClick: Function0<Any?>,
            authenticationStatus: AccountResult,
            darkmode: Boolean,
            onSetDarkmode: Function1<Any?, Any?>,
            onShowAppIntro: Function0<Any?>,
            sendLogs: Function0<Any?>,
            onTgvProefClick: Function0<Any?>,
            tgvProefEnabled: TgvProefEnabled,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-921603140)
            val fillSize = Modifier.fillMaxSize()
            val background = composer.consume(Q6.DesignLocals.colors).backgrounds.surfaces.background
            val modifier = fillSize.background(background.color(), RectangleShape)
                .padding(vertical = 8.dp)
                .testTag("MeerScreen")
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = y.ColumnPolicy.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val compoundKey = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = UiNodeCallbacks.nodeFactory
            val skippableContent = MaterializerBridge.modifierMaterializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A first composition creates the layout node from nodeFactory; later runs reuse the
            // existing node in this position.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.updaterSet(UiNodeCallbacks.setMeasurePolicy, composer, measurePolicy)
            ComposeRuntime.updaterSet(UiNodeCallbacks.setCompositionLocals, composer, localMap)
            val setCompoundKey = UiNodeCallbacks.setCompositeKeyHash
            // The composite key hash is pushed to the node only on insertion or when the
            // remembered value differs from the current hash.
            if (composer.inserting || composer.rememberedValue() != compoundKey) {
                ComposeGroups.updateCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
            }
            ComposeGroups.startContent(0, skippableContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
            composer.startReplaceableGroup(840599239)
            // The logout row appears only for AccountLoaded status, using
            // authenticationStatus.account.personeelsnummer as the account name.
            if (authenticationStatus is AccountLoaded) {
                // changed and 0xe is onLogoutClick's slot, which lands in renderLogoutItem's
                // onClick slot unchanged.
                renderLogoutItem(changed and 0xe, onLogoutClick, composer, authenticationStatus.account.personeelsnummer)
            }
            composer.endReplaceableGroup()
            val shifted15 = changed shr 15
            // Example: onShowAppIntro's slot 0xe000 shifted right by 12 lands in 0xe, and
            // onTgvProefClick's slot 0x380000 shifted right by 15 lands in 0x70, matching
            // renderSwitchSetting's parameter order.
            renderSwitchSetting(
                onShowAppIntro, onTgvProefClick, tgvProefEnabled, composer,
                ((changed shr 12) and 0xe) or 0x200 or (shifted15 and 0x70)
            )
            val shifted6 = changed shr 6
            // Shifting right by 6 moves darkmode's slot 0x380 to 0xe and onSetDarkmode's slot
            // 0x1c00 to 0x70, the two slots that renderThemeChooser reads.
            renderThemeChooser((shifted6 and 0x70) or (shifted6 and 0xe), onSetDarkmode, composer, darkmode)
            // sendLogs's slot 0x70000 shifted right by 15 becomes 0xe, renderButton's onClick
            // slot.
            renderButton(sendLogs, composer, shifted15 and 0xe)
            // These end calls, together with endNode, must mirror the start sequence above; adding
            // or removing a group on one side leaves the composer unbalanced.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(t7.meerScreenRestart(
                    onLogoutClick, authenticationStatus, darkmode, onSetDarkmode, onShowAppIntro, sendLogs,
                    onTgvProefClick, tgvProefEnabled, changed
                ))
            }
        }

        @JvmStatic
        fun iconContent(painter: Painter): DecorativePainterItem {
            return DecorativePainterItem(painter, null)
        }

        /**
         * Wraps renderMeerScreen, swapping snackbarHostState and logService for a single sendLogs
         * click built from them and a remembered coroutine scope.
         */
        @JvmStatic
        fun renderMeerScreenWithSnackbar(
            onLogoutClick: Function0<Any?>,
            authenticationStatus: AccountResult,
            darkmode: Boolean,
            onSetDarkmode: Function1<Any?, Any?>,
            onShowAppIntro: Function0<Any?>,
            snackbarHostState: SnackbarHostState,
            logService: DiagnosticsCollector,
            onTgvProefClick: Function0<Any?>,
            tgvProefEnabled: TgvProefEnabled,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-420041519)
            composer.startReplaceableGroup(773894976)
            composer.startReplaceableGroup(-492369756)
            // The scope is created only while the remembered slot still holds Composer.Empty, so
            // later runs reuse the same scope holder instead of creating a new one.
            var cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                val compositionScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                val scopeHolder = CompositionScopedCoroutineScopeCanceller(compositionScope)
                composer.updateRememberedValue(scopeHolder)
                cached = scopeHolder
            }
            composer.endReplaceableGroup()
            val coroutineScope = (cached as CompositionScopedCoroutineScopeCanceller).coroutineScope
            composer.endReplaceableGroup()
            // sendLogs is rebuilt from the remembered scope, logService and snackbarHostState
            // on every call.
            renderMeerScreen(
                onLogoutClick, authenticationStatus, darkmode, onSetDarkmode, onShowAppIntro,
                B.SendDebugLogClick(coroutineScope, logService, snackbarHostState), onTgvProefClick, tgvProefEnabled, composer,
                (changed and 0xe) or 0x1000040 or (changed and 0x380) or (changed and 0x1c00) or (0xe000 and changed) or
                    ((changed shr 3) and 0x380000)
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(t7.meerScreenWithSnackbarRestart(
                    onLogoutClick, authenticationStatus, darkmode, onSetDarkmode, onShowAppIntro, snackbarHostState,
                    logService, onTgvProefClick, tgvProefEnabled, changed
                ))
            }
        }

        /**
         * Lays content out in a column that fills the width, has 8.dp of vertical padding and
         * casts a rectangular shadow sized by j0.DesignSystem.cardElevation; the body is skipped
         * only when content is the same instance and composer.skipping is true.
         */
        @JvmStatic
        fun renderWithResources(content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1492531592)
            val dirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(content)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val padded = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                val cardElevation = Elevation.card
                val cardModifier = padded.shadow(j0.DesignSystem.cardElevation(composer).value, RectangleShape)
                // Example: callers pass 6, so dirty is 6; 6 shifted left by 9 and masked gives
                // 0xc00, shifted right by 6 gives 0x30, and content receives 0x36, with 6 filling
                // the slot of ColumnScopeInstance.
                val contentChanged = (dirty shl 9) and 0x1c00
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = y.ColumnPolicy.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = UiNodeCallbacks.nodeFactory
                val skippableContent = MaterializerBridge.modifierMaterializerOf(cardModifier)
                if (composer.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.updaterSet(UiNodeCallbacks.setMeasurePolicy, composer, measurePolicy)
                ComposeRuntime.updaterSet(UiNodeCallbacks.setCompositionLocals, composer, localMap)
                val setCompoundKey = UiNodeCallbacks.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    ComposeGroups.updateCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
                }
                ComposeGroups.startContent(0, skippableContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                content.invoke(ColumnScopeInstance, composer, ((contentChanged shr 6) and 0x70) or 6)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(C6.CardRestart(changed, 2, content))
            }
        }

        /**
         * darkmode is compared by value with composer.changed, while onSetDarkmode is compared by
         * instance with changedInstance.
         */
        @JvmStatic
        fun renderThemeChooser(changed: Int, onSetDarkmode: Function1<Any?, Any?>, composer: Composer, darkmode: Boolean) {
            composer.startRestartGroup(-1543529783)
            val dirty = if ((changed and 0xe) == 0) (if (composer.changed(darkmode)) 4 else 2) or changed else changed
            val fullDirty = if ((changed and 0x70) == 0) dirty or (if (composer.changedInstance(onSetDarkmode)) 32 else 16) else dirty
            // Same skip test as renderSpacedContainer: both slots report no change and
            // composer.skipping is true.
            if ((fullDirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The light string is paired with false and the dark string with true; both
                // strings are looked up again on every run that does not skip.
                val options = listOf(
                    G6.ChooserOption(a.StringResourceCall.stringResource(R.string.meer_theme_light, composer), false),
                    G6.ChooserOption(a.StringResourceCall.stringResource(R.string.meer_theme_dark, composer), true)
                )
                renderWithResources(composableLambda(composer, 1005473220, true, t7.ThemeChooserContent(options, darkmode, onSetDarkmode)), composer, 6)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SettingsSwitchContent(darkmode, onSetDarkmode, changed, 0))
            }
        }

        /**
         * Renders the logout card; onClick is compared by instance and accountName by value, and
         * the card is skipped when neither changed and composer.skipping is true.
         */
        @JvmStatic
        fun renderLogoutItem(changed: Int, onClick: Function0<Any?>, composer: Composer, accountName: String) {
            composer.startRestartGroup(-734268813)
            val dirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
            val fullDirty = if ((changed and 0x70) == 0) dirty or (if (composer.changed(accountName)) 32 else 16) else dirty
            if ((fullDirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                renderWithResources(composableLambda(composer, -257873874, true, G6.CardContent(accountName, 3, onClick)), composer, 6)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(logoutItemRestart(onClick, accountName, changed))
            }
        }
    }
}
