@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import E5.c
import E7.l
import J.*
import J.q_2
import J.w0_2
import T6.DesignColors
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.draw.shadow
import app.dienst.DiagnosticsCollector
import app.listitem.ListItemProperties
import app.listitem.ListItemRowContent
import app.listitem.ListItemState
import app.listitem.OptionalContentLambda
import app.model.AccountLoaded
import app.model.AuthenticationStatus
import app.tgv.TgvProefEnabled
import app.ui.elevation.Elevation
import app.ui.icon.DecorativePainterItem
import o0.V_2
import app.dienst2.I_2
import r0.O_2
import settings.SettingsSwitchContent

abstract class ComposeUtils(@JvmField val kind: Int) {

    override fun hashCode(): Int = when (kind) {
        // For kind 15 the hash comes from the class name, so every instance of one subclass with
        // that kind hashes alike. Other kinds keep identity hashing.
        15 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // simpleName is null for anonymous classes, so the !! throws for an anonymous subclass
        // with kind 15.
        15 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {

        @JvmStatic
        fun renderSwitchSetting(
            onShowAppIntro: E5.a_2,
            onToggle: E5.a_2,
            tgvProefEnabled: TgvProefEnabled,
            composer: J.o_2,
            changed: Int
        ) {
            composer.V(777135382)
            val context = composer.m(O_2.b) as Context
            val isChecked = q_2.w(tgvProefEnabled.enabled, composer).value as Boolean
            val content = R.f_2.b(composer, 1178417041, t7.meerSectionContent(onShowAppIntro, isChecked, onToggle, context))
            renderWithResources(content, composer, 6)
            val scope = composer.v()
            if (scope != null) {
                scope.d = q7.switchSettingRestart(onShowAppIntro, onToggle, tgvProefEnabled, changed)
            }
        }

        @JvmStatic
        fun renderSettingRow(
            label: CharSequence,
            state: ListItemState,
            modifier: V.l_2?,
            icon: DecorativePainterItem?,
            primaryText: CharSequence?,
            secondaryText: CharSequence?,
            tertiaryText: CharSequence?,
            trailing: G5.a_2?,
            enabled: Boolean,
            highlighted: Boolean,
            onClick: E5.a_2?,
            composer: J.o_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.V(-809340242)
            // defaults has one bit per omitted parameter: 4 modifier, 8 icon, 0x10 primary, 0x20
            // secondary, 0x40 tertiary, 0x80 trailing, 0x100 enabled (becomes true) and 0x200
            // highlighted (becomes false). Label and state have no default.
            val actualModifier: V.l_2? = if ((defaults and 4) != 0) V.i.b else modifier
            val actualIcon: DecorativePainterItem? = if ((defaults and 8) != 0) null else icon
            val actualPrimary: CharSequence? = if ((defaults and 0x10) != 0) null else primaryText
            val actualSecondary: CharSequence? = if ((defaults and 0x20) != 0) null else secondaryText
            val actualTertiary: CharSequence? = if ((defaults and 0x40) != 0) null else tertiaryText
            val actualTrailing: G5.a_2? = if ((defaults and 0x80) != 0) null else trailing
            var actualEnabled = enabled
            if ((defaults and 0x100) != 0) {
                actualEnabled = true
            }
            var actualHighlighted = highlighted
            if ((defaults and 0x200) != 0) {
                actualHighlighted = false
            }
            val rowHeight = 48f
            val iconSpacing = 4f
            val smallGap = 8f
            val padding = 16f
            val localColors = Q6.DesignLocals.colors
            val dims = ListItemProperties(
                rowHeight,
                iconSpacing,
                (composer.m(localColors) as DesignColors).borders.divider.color(),
                smallGap,
                padding,
                padding,
                (composer.m(localColors) as DesignColors).content.subdued.color(),
                smallGap,
                24
            )
            // Each argument's three-bit slot is moved to the position of the matching parameter of
            // E7.j.l. For example, modifier's bits 7 to 9 move down to bits 1 to 3 because it is
            // the first argument there, while state stays in 0x70.
            E7.j.l(
                actualModifier, state, label.toString(), onClick, dims, actualEnabled,
                R.f_2.b(
                    composer, -1097646449,
                    ListItemRowContent(actualIcon, dims, actualTrailing, label, actualPrimary, actualHighlighted, actualSecondary, actualTertiary)
                ),
                composer,
                ((changed shr 6) and 0xe) or 0x180000 or (changed and 0x70) or ((changed1 shl 9) and 0x1c00) or
                    (0x70000 and (changed shr 9)),
                0
            )
            val scope = composer.v()
            if (scope != null) {
                // The restart captures the resolved values plus the original changed and defaults,
                // so a rerun applies the same defaulting.
                scope.d = J6.settingRowRestart(
                    label, state, actualModifier, actualIcon, actualPrimary, actualSecondary, actualTertiary,
                    actualTrailing, actualEnabled, actualHighlighted, onClick, changed, changed1, defaults
                )
            }
        }

        @JvmStatic
        fun renderButton(onClick: E5.a_2, composer: J.o_2, changed: Int) {
            composer.V(-944006174)
            // changed carries a lowest bit followed by three bits per parameter. When onClick's
            // bits (0xe) are zero, they are filled in as 4 or 2 depending on composer.i(onClick).
            val dirty = if ((changed and 0xe) == 0) (if (composer.i(onClick)) 4 else 2) or changed else changed
            // The body is skipped only when bit 1 is set, bits 0 and 3 are clear (dirty and 0xb ==
            // 2), and composer.B() also returns true.
            if ((dirty and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val content = R.f_2.b(composer, 247364061, M6.ButtonContent(2, onClick))
                renderWithResources(content, composer, 6)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = o7.ButtonRestart(onClick, changed, 5)
            }
        }

        @JvmStatic
        fun renderSettingItem(
            label: String,
            modifier: V.l_2?,
            state: ListItemState?,
            icon: DecorativePainterItem?,
            primaryText: String?,
            secondaryText: String?,
            trailing: G5.a_2?,
            enabled: Boolean,
            onClick: E5.a_2?,
            composer: J.o_2,
            changed: Int,
            defaults: Int
        ) {
            composer.V(794765986)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.g(label)) 4 else 2) or changed
            } else {
                changed
            }
            val defaultModifier = defaults and 2
            if (defaultModifier != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            val defaultState = defaults and 4
            if (defaultState != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(state)) 256 else 128)
            }
            val defaultIcon = defaults and 8
            if (defaultIcon != 0) {
                dirty = dirty or 0x400
            }
            val defaultPrimary = defaults and 0x10
            if (defaultPrimary != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.g(primaryText)) 16384 else 8192)
            }
            val defaultSecondary = defaults and 0x20
            var actualSecondary = secondaryText
            if (defaultSecondary != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.g(secondaryText)) 131072 else 65536)
            }
            val defaultTrailing = defaults and 0x40
            var actualTrailing = trailing
            if (defaultTrailing != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.g(trailing)) 1048576 else 524288)
            }
            val defaultEnabled = defaults and 0x80
            if (defaultEnabled != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.h(enabled)) 8388608 else 4194304)
            }
            val defaultOnClick = defaults and 0x100
            if (defaultOnClick != 0) {
                dirty = dirty or 100663296
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 67108864 else 33554432)
            }

            val actualModifier: V.l_2?
            val actualState: ListItemState?
            val actualIcon: DecorativePainterItem?
            val actualPrimary: String?
            val actualOnClick: E5.a_2?
            var actualEnabled = enabled
            // icon is the only parameter whose slot is never compared. Skipping therefore requires
            // its default bit, and a caller that passes an icon always runs the body.
            if (defaultIcon == 8 && (0xb6db6db and dirty) == 38347922 && composer.B()) {
                composer.P()
                actualModifier = modifier
                actualState = state
                actualIcon = icon
                actualPrimary = primaryText
                actualOnClick = onClick
            } else {
                actualModifier = if (defaultModifier != 0) V.i.b else modifier
                actualState = if (defaultState != 0) ListItemState.Normal else state
                actualIcon = if (defaultIcon != 0) null else icon
                actualPrimary = if (defaultPrimary != 0) null else primaryText
                if (defaultSecondary != 0) {
                    actualSecondary = null
                }
                actualTrailing = if (defaultTrailing != 0) null else actualTrailing
                actualEnabled = if (defaultEnabled != 0) true else actualEnabled
                actualOnClick = if (defaultOnClick != 0) null else onClick
                val shifted = dirty shl 3
                // tertiary is always null, and defaults 512 (0x200) makes highlighted false.
                // actualState!! throws when state is passed as null without default bit 4.
                renderSettingRow(
                    label, actualState!!, actualModifier, actualIcon, actualPrimary, actualSecondary, null,
                    actualTrailing, actualEnabled, false, actualOnClick, composer,
                    (dirty and 0xe) or 0x181000 or ((dirty shr 3) and 0x70) or (shifted and 0x380) or
                        (0xe000 and dirty) or (0x70000 and dirty) or (shifted and 0x1c00000) or (shifted and 0xe000000),
                    (dirty shr 24) and 0xe,
                    512
                )
            }

            val scope = composer.v()
            if (scope != null) {
                scope.d = J6.settingItemRestart(
                    label, actualModifier, actualState, actualIcon, actualPrimary, actualSecondary,
                    actualTrailing, actualEnabled, actualOnClick, changed, defaults
                )
            }
        }

        @JvmStatic
        fun renderSpacedContainer(
            modifier: V.l_2?,
            padded: Boolean,
            composer: J.o_2,
            changed: Int,
            defaults: Int
        ) {
            composer.V(-1224842847)
            val defaultModifier = defaults and 1
            var dirty = if (defaultModifier != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val defaultPadded = defaults and 2
            if (defaultPadded != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(padded)) 32 else 16)
            }

            var actualModifier = modifier
            var actualPadded = padded
            if ((dirty and 0x5b) == 18 && composer.B()) {
                composer.P()
            } else {
                var content: V.l_2 = V.i.b
                if (defaultModifier != 0) {
                    actualModifier = content
                }
                // padded defaults to true. When padded, content gets 16f padding through b_2.h
                // before the caller's modifier is applied.
                if (defaultPadded != 0) {
                    actualPadded = true
                }
                composer.U(1160034494)
                if (actualPadded) {
                    val styleTokens = Q6.DesignLocals.colors
                    (composer.m(styleTokens) as DesignColors).borders.divider.color()
                    (composer.m(styleTokens) as DesignColors).content.subdued.color()
                    content = androidx.compose.foundation.layout.b_2.h(content, 16f, 0.0f, 2)
                }
                composer.t(false)
                j0.DesignSystem.divider(content.j(actualModifier), z6.DividerStyle.Default, composer, 48, 0)
            }

            val scope = composer.v()
            if (scope != null) {
                scope.d = OptionalContentLambda(actualModifier, actualPadded, changed, defaults)
            }
        }

        @JvmStatic
        fun renderMeerScreen(
            onLogoutClick: E5.a_2,
            authenticationStatus: AuthenticationStatus,
            darkmode: Boolean,
            onSetDarkmode: E5.c_2,
            onShowAppIntro: E5.a_2,
            onButtonClick: E5.a_2,
            onToggle: E5.a_2,
            tgvProefEnabled: TgvProefEnabled,
            composer: J.o_2,
            changed: Int
        ) {
            composer.V(-921603140)
            val fillSize = androidx.compose.foundation.layout.c_2.c
            val background = (composer.m(Q6.DesignLocals.colors) as DesignColors).backgrounds.surfaces.background
            val modifier = r0.G_2.A(
                androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a_2.a(fillSize, background.color(), b0.y_2.a),
                    0.0f, 8f, 1
                ),
                "MeerScreen"
            )
            composer.U(-483455358)
            val measurePolicy = y.s_2.a(y.k_2.c, V.a_2.w, composer)
            composer.U(-1323940314)
            val compoundKey = composer.P
            val localMap = composer.p()
            val nodeFactory = q0.f_2.b
            val skippableContent = V_2.j(modifier)
            if (composer.a !is J.c_2) {
                q_2.G()
                throw NullPointerException()
            }
            composer.X()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.j0()
            }
            q_2.S(q0.f_2.e, composer, measurePolicy)
            q_2.S(q0.f_2.d, composer, localMap)
            val setCompoundKey = q0.f_2.f
            if (composer.O || composer.K() != compoundKey) {
                q0.y_2.i(compoundKey, composer, compoundKey, setCompoundKey)
            }
            q0.y_2.j(0, skippableContent, w0_2(composer), composer, 2058660585)
            composer.U(840599239)
            // The logout row appears only for AccountLoaded status, using
            // authenticationStatus.account.personeelsnummer as the account name.
            if (authenticationStatus is AccountLoaded) {
                renderLogoutItem(changed and 0xe, onLogoutClick, composer, authenticationStatus.account.personeelsnummer)
            }
            composer.t(false)
            // changed is re-sliced for each child, so every call receives its own parameters'
            // slots at that child's positions.
            val shifted15 = changed shr 15
            renderSwitchSetting(
                onShowAppIntro, onToggle, tgvProefEnabled, composer,
                ((changed shr 12) and 0xe) or 0x200 or (shifted15 and 0x70)
            )
            val shifted6 = changed shr 6
            renderThemeChooser((shifted6 and 0x70) or (shifted6 and 0xe), onSetDarkmode, composer, darkmode)
            renderButton(onButtonClick, composer, shifted15 and 0xe)
            composer.t(false)
            composer.t(true)
            composer.t(false)
            composer.t(false)
            val scope = composer.v()
            if (scope != null) {
                scope.d = t7.meerScreenRestart(
                    onLogoutClick, authenticationStatus, darkmode, onSetDarkmode, onShowAppIntro, onButtonClick,
                    onToggle, tgvProefEnabled, changed
                )
            }
        }

        @JvmStatic
        fun createFieldState(painter: e0.b_2): DecorativePainterItem {
            return DecorativePainterItem(painter, null)
        }

        @JvmStatic
        fun renderMeerScreenWithSnackbar(
            onLogoutClick: E5.a_2,
            authenticationStatus: AuthenticationStatus,
            darkmode: Boolean,
            onSetDarkmode: E5.c_2,
            onShowAppIntro: E5.a_2,
            snackbarHostState: SnackbarHostState,
            logService: DiagnosticsCollector,
            onToggle: E5.a_2,
            tgvProefEnabled: TgvProefEnabled,
            composer: J.o_2,
            changed: Int
        ) {
            composer.V(-420041519)
            composer.U(773894976)
            composer.U(-492369756)
            var cached = composer.K()
            // The scope holder is created only when nothing is cached and is reused afterwards, so
            // the coroutine scope survives recompositions.
            if (cached === J.k_2.a) {
                val coroutineContext = q_2.A(composer)
                val scopeHolder = J.y_2(coroutineContext)
                composer.g0(scopeHolder)
                cached = scopeHolder
            }
            composer.t(false)
            val coroutineScope = (cached as J.y_2).d
            composer.t(false)
            // onButtonClick is rebuilt from the remembered scope, logService and snackbarHostState
            // on every call.
            renderMeerScreen(
                onLogoutClick, authenticationStatus, darkmode, onSetDarkmode, onShowAppIntro,
                B.SendDebugLogClick(coroutineScope, logService, snackbarHostState), onToggle, tgvProefEnabled, composer,
                (changed and 0xe) or 0x1000040 or (changed and 0x380) or (changed and 0x1c00) or (0xe000 and changed) or
                    ((changed shr 3) and 0x380000)
            )
            val scope = composer.v()
            if (scope != null) {
                scope.d = t7.meerScreenWithSnackbarRestart(
                    onLogoutClick, authenticationStatus, darkmode, onSetDarkmode, onShowAppIntro, snackbarHostState,
                    logService, onToggle, tgvProefEnabled, changed
                )
            }
        }

        @JvmStatic
        fun renderWithResources(content: E5.f_2, composer: J.o_2, changed: Int) {
            composer.V(1492531592)
            val dirty = if ((changed and 0xe) == 0) (if (composer.i(content)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val padded = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 0.0f, 8f, 1)
                val cardElevation = Elevation.card
                val cardModifier = padded.shadow(j0.DesignSystem.cardElevation(composer).value, b0.y_2.a)
                val contentChanged = (dirty shl 9) and 0x1c00
                composer.U(-483455358)
                val measurePolicy = y.s_2.a(y.k_2.c, V.a_2.w, composer)
                composer.U(-1323940314)
                val compoundKey = composer.P
                val localMap = composer.p()
                val nodeFactory = q0.f_2.b
                val skippableContent = V_2.j(cardModifier)
                if (composer.a !is J.c_2) {
                    q_2.G()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.j0()
                }
                q_2.S(q0.f_2.e, composer, measurePolicy)
                q_2.S(q0.f_2.d, composer, localMap)
                val setCompoundKey = q0.f_2.f
                if (composer.O || composer.K() != compoundKey) {
                    q0.y_2.i(compoundKey, composer, compoundKey, setCompoundKey)
                }
                q0.y_2.j(0, skippableContent, w0_2(composer), composer, 2058660585)
                content.c(y.t_2.a, composer, ((contentChanged shr 6) and 0x70) or 6)
                composer.t(false)
                composer.t(true)
                composer.t(false)
                composer.t(false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = C6.CardRestart(changed, 2, content)
            }
        }

        @JvmStatic
        fun renderThemeChooser(changed: Int, onSetDarkmode: E5.c_2, composer: J.o_2, darkmode: Boolean) {
            composer.V(-1543529783)
            val dirty = if ((changed and 0xe) == 0) (if (composer.h(darkmode)) 4 else 2) or changed else changed
            val fullDirty = if ((changed and 0x70) == 0) dirty or (if (composer.i(onSetDarkmode)) 32 else 16) else dirty
            // With two parameters the mask widens to 0x5b and the skip value to 18, which means
            // both slots hold only their lowest set bit pattern (bits 1 and 4).
            if ((fullDirty and 0x5b) == 18 && composer.B()) {
                composer.P()
            } else {
                // The first option carries false and the second carries true, matching the two
                // darkmode values.
                val options = s5.m_2.q0(
                    arrayOf(
                        G6.ChooserOption(a.a_2.d0(2131820771, composer), false),
                        G6.ChooserOption(a.a_2.d0(2131820768, composer), true)
                    )
                )
                renderWithResources(R.f_2.b(composer, 1005473220, t7.ThemeChooserContent(options, darkmode, onSetDarkmode)), composer, 6)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = SettingsSwitchContent(darkmode, onSetDarkmode, changed, 0)
            }
        }

        @JvmStatic
        fun renderLogoutItem(changed: Int, onClick: E5.a_2, composer: J.o_2, accountName: String) {
            composer.V(-734268813)
            val dirty = if ((changed and 0xe) == 0) (if (composer.i(onClick)) 4 else 2) or changed else changed
            val fullDirty = if ((changed and 0x70) == 0) dirty or (if (composer.g(accountName)) 32 else 16) else dirty
            if ((fullDirty and 0x5b) == 18 && composer.B()) {
                composer.P()
            } else {
                renderWithResources(R.f_2.b(composer, -257873874, G6.CardContent(accountName, 3, onClick)), composer, 6)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = I_2(onClick, accountName, changed)
            }
        }
    }
}
