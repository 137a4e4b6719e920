package app.compose

import J.q_2
import J.w0_2
import T6.L_2
import T6.Q_2
import T6.y_2
import o0.V_2
import y.G_2

abstract class ComposeUtils(@JvmField val kind: Int) {

    companion object {

        @JvmStatic
        fun createScreenStyle(composer: J.o_2): E6.GenericInputProperties {
            val y = composer.m(Q6.a_2.b) as y_2
            val q = composer.m(Q6.a_2.a) as Q_2
            val color = y.a.b.a()
            val start = q.a.a
            val end = q.c.a
            val fontSize = q.b.f
            val left = q.d.b
            val generic = y0.x_2(color, fontSize, end, start, 0, left, null, 16646104)
            val base = y.a
            val inputStyle = y0.x_2.a(generic, base.e.a(), 0L, null, null, 0L, 0L, null, null, 16777214)
            val softBg = y.b.j_2.a()
            val brandMain = base.c.a()
            val dangerColor = base.d.a()
            val tab = y.c
            val selectedOpacity = E7.j.d(1.0f, tab.g.b.a())
            val elevation = E7.j.d(2.0f, tab.o.a())
            val disabledOpacity = E7.j.d(1.0f, tab.k.a())
            val inputSizing = Q6.c_2.a(composer)
            val labelStyles = Q6.b_2.c
            val coroutineScope = j0.c_2.q(composer)
            val inputPadding = G_2(12.0f, 8.0f, 12.0f, 8.0f)
            // The two paddings differ only in their third value, 12f versus 8f.
            val inputTextPadding = G_2(12.0f, 8.0f, 8.0f, 8.0f)
            return E6.GenericInputProperties(
                generic,
                inputStyle,
                softBg,
                brandMain,
                dangerColor,
                selectedOpacity,
                elevation,
                disabledOpacity,
                inputSizing,
                coroutineScope,
                inputPadding,
                inputTextPadding,
                12.0f,
                24
            )
        }

        @JvmStatic
        fun renderToggle(checked: Boolean, onCheckedChange: E5.e_2, composer: J.o_2, changed: Int, defaults: Int) {
            composer.V(1376128525)
            val defaultChecked = defaults and 1
            var dirty = if (defaultChecked != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.h(checked)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(onCheckedChange)) 32 else 16)
            }
            var actualChecked = checked
            if ((dirty and 0x5b) == 18 && composer.B()) {
                composer.P()
            } else {
                // Default bit 1 forces checked to false, whatever value was passed.
                if (defaultChecked != 0) {
                    actualChecked = false
                }
                val borderStyle = if (actualChecked) P6.c_2.b else P6.c_2.a
                val content = R.f_2.b(composer, 374793525, P6.d_2(actualChecked, onCheckedChange))
                E7.j.o(borderStyle, P6.e_2.a, null, null, null, null, content, composer, 1572912, 60)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = J6.e_2(actualChecked, onCheckedChange, changed, defaults)
            }
        }

        @JvmStatic
        fun renderFormRow(
            label: String,
            modifier: V.l_2?,
            description: CharSequence?,
            required: Boolean,
            error: CharSequence?,
            content: E5.e_2?,
            composer: J.o_2,
            changed: Int,
            defaults: Int
        ) {
            composer.V(-337307648)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.g(label)) 4 else 2) or changed
            } else {
                changed
            }
            val defaultModifier = defaults and 2
            var actualModifier = modifier
            if (defaultModifier != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            val defaultDescription = defaults and 4
            if (defaultDescription != 0) {
                dirty = dirty or 0x80
            }
            val defaultRequired = defaults and 8
            if (defaultRequired != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.h(required)) 2048 else 1024)
            }
            val defaultError = defaults and 0x10
            if (defaultError != 0) {
                dirty = dirty or 0x2000
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.i(content)) 131072 else 65536)
            }

            val actualDescription: CharSequence?
            val actualError: CharSequence?
            var actualRequired = required
            // description and error are never compared, so skipping needs both of them defaulted
            // ((defaults and 0x14) == 20) and every tracked slot unchanged.
            if ((defaults and 0x14) == 20 && (0x5b6db and dirty) == 74898 && composer.B()) {
                composer.P()
                actualDescription = description
                actualError = error
            } else {
                val base = V.i.b
                if (defaultModifier != 0) {
                    actualModifier = base
                }
                actualDescription = if (defaultDescription != 0) null else description
                if (defaultRequired != 0) {
                    actualRequired = false
                }
                actualError = if (defaultError != 0) null else error

                val columnModifier = androidx.compose.foundation.layout.c_2.a.j(actualModifier)
                composer.U(-483455358)
                val arrangement = y.k_2.c
                val alignment = V.a_2.w
                val measurePolicy = y.s_2.a(arrangement, alignment, composer)
                composer.U(-1323940314)
                val compoundKey = composer.P
                val localMap = composer.p()
                val nodeFactory = q0.f_2.b
                val skippableContent = V_2.j(columnModifier)
                // Checked once and reused for the inner column, which repeats the same node setup
                // sequence.
                val validApplier = composer.a is J.c_2
                if (!validApplier) {
                    q_2.G()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = q0.f_2.e
                q_2.S(setMeasurePolicy, composer, measurePolicy)
                val setLocalMap = q0.f_2.d
                q_2.S(setLocalMap, composer, localMap)
                val setCompoundKey = q0.f_2.f
                if (composer.O || composer.K() != compoundKey) {
                    q0.y_2.i(compoundKey, composer, compoundKey, setCompoundKey)
                }
                q0.y_2.j(0, skippableContent, w0_2(composer), composer, 2058660585)
                M4.d_2.g(label, null, actualRequired, composer, (dirty and 0xe) or ((dirty shr 3) and 0x380), 2)
                composer.U(2021010643)
                if (actualDescription != null) {
                    M4.c_2.c(actualDescription, null, composer, 8, 2)
                }
                composer.t(false)

                // Adds a 4f gap between the label block and the content column.
                C2.b_2.m(4f, null, composer, 6, 2)

                composer.U(-483455358)
                val innerMeasurePolicy = y.s_2.a(arrangement, alignment, composer)
                composer.U(-1323940314)
                val innerCompoundKey = composer.P
                val innerLocalMap = composer.p()
                val innerContent = V_2.j(base)
                if (!validApplier) {
                    q_2.G()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.j0()
                }
                q_2.S(setMeasurePolicy, composer, innerMeasurePolicy)
                q_2.S(setLocalMap, composer, innerLocalMap)
                if (composer.O || composer.K() != innerCompoundKey) {
                    q0.y_2.i(innerCompoundKey, composer, innerCompoundKey, setCompoundKey)
                }
                q0.y_2.j(0, innerContent, w0_2(composer), composer, 2058660585)
                val hasError = if (actualError != null) 1 else 0
                // Any non-null error, even empty text, switches the content to ERROR severity.
                val severity = if (hasError != 0) D6.f_2.ERROR else D6.f_2.NORMAL
                D6.h_2.a(severity, content, composer, (dirty shr 12) and 0x70)
                val errorStyle = composer.m(Q6.a_2.d) as L_2
                composer.U(-1288812390)
                val styleChanged = composer.g(errorStyle)
                var cached = composer.K()
                // The semantics block is rebuilt only when errorStyle changes or when nothing is
                // cached yet.
                if (styleChanged || cached === J.k_2.a) {
                    cached = D6.d_2(errorStyle, 0)
                    composer.g0(cached)
                }
                val semantics = cached as E5.c_2
                composer.t(false)
                E7.j.b(actualError, null, semantics, null, "FormRowError", null, D6.b_2.a, composer, 1597448, 42)
                q0.y_2.l(composer, false, true, false, false)
                q0.y_2.l(composer, false, true, false, false)
            }

            val scope = composer.v()
            if (scope != null) {
                scope.d = B6.d_2(label, actualModifier, actualDescription, actualRequired, actualError, content, changed, defaults)
            }
        }

        @JvmStatic
        fun renderHintText(
            icon: H6.b_2,
            dims: J6.p,
            tint: Long,
            composer: J.o_2,
            changed: Int
        ) {
            composer.V(553246514)
            val base = V.i.b
            val modifier = androidx.compose.foundation.layout.b_2.j(base, 0.0f, 0.0f, dims.h, 0.0f, 11)
            val contentAlignment = V.a_2.n
            composer.U(733328855)
            val measurePolicy = y.o_2.c(contentAlignment, false, composer)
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
            val iconModifier = androidx.compose.foundation.layout.c_2.e(base, dims.i)
            val description = icon.b
            H6.e_2.a(icon.a, description, iconModifier, tint, composer, ((changed shl 3) and 0x1c00) or 8, 0)
            composer.t(false)
            composer.t(true)
            composer.t(false)
            composer.t(false)
            val scope = composer.v()
            if (scope != null) {
                scope.d = J6.d_2(icon, dims, tint, changed, 1)
            }
        }

        @JvmStatic
        fun renderSectionItem(
            changed: Int,
            composer: J.o_2,
            tags: J6.c_2,
            dims: J6.p,
            semantics: Q0.o_2,
            text: CharSequence,
            errorState: Boolean
        ) {
            composer.V(-327780899)
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            composer.U(-715965664)
            // For each captured parameter, only a zero slot exceeds 256 after the xor and triggers
            // the comparison call. A slot of exactly 256 forces a rebuild. `or` evaluates every
            // clause, so all comparisons run even after one is true.
            val invalid =
                ((((changed and 0x380) xor 0x180) > 256 && composer.h(errorState)) || (changed and 0x180) == 256) or
                    ((((0xe000 and changed) xor 0x6000) > 16384 && composer.g(tags)) || (changed and 0x6000) == 16384) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.g(dims)) || (changed and 0xc00) == 2048)
            var cached = composer.K()
            if (invalid || cached === J.k_2.a) {
                cached = J6.j(errorState, tags, dims)
                composer.g0(cached)
            }
            val semanticsBlock = cached as E5.c_2
            composer.t(false)
            val modifier = Q0.o_2.a(fillWidth, tags.d, semanticsBlock)
            val labelStyle = z6.y_2.i
            G5.a_2.l(text, modifier, labelStyle, null, null, 2, false, 2, null, composer, 197000, 344)
            val scope = composer.v()
            if (scope != null) {
                scope.d = J6.k_2(semantics, text, errorState, dims, tags, changed)
            }
        }

        @JvmStatic
        fun renderListItem(
            changed: Int,
            composer: J.o_2,
            tags: J6.c_2,
            dims: J6.p,
            semantics: Q0.o_2,
            text: CharSequence,
            errorState: Boolean
        ) {
            composer.V(-395429753)
            composer.U(15670610)
            val rowState = composer.m(J6.s_2.a) as J6.r_2
            val labelTypography: y0.x_2
            if (rowState == J6.r_2.Normal) {
                labelTypography = y0.x_2(0L, 0L, null, null, 0, 0L, null, 16777215)
            } else if (rowState == J6.r_2.Unread) {
                labelTypography = y0.x_2(0L, 0L, D0.A_2.w, null, 0, 0L, null, 16777211)
            } else {
                // Normal, Unread and Inactive are the only handled states; any other value throws
                // B2.b_2.
                if (rowState != J6.r_2.Inactive) {
                    throw B2.b_2(0)
                }
                labelTypography = y0.x_2((composer.m(Q6.a_2.b) as y_2).a.d.a(), 0L, null, null, 0, 0L, null, 16777214)
            }
            composer.t(false)
            val typographySetting = z6.y_2.f
            val base = V.i.b
            composer.U(-1358010350)
            // Same slot rule as renderSectionItem, applied to tags, dims and errorState in their
            // own bit positions.
            val invalid =
                ((((0xe000 and changed) xor 0x6000) > 16384 && composer.g(tags)) || (changed and 0x6000) == 16384) or
                    ((((changed and 0x380) xor 0x180) > 256 && composer.g(dims)) || (changed and 0x180) == 256) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.h(errorState)) || (changed and 0xc00) == 2048)
            var cached = composer.K()
            if (invalid || cached === J.k_2.a) {
                cached = J6.j(tags, dims, errorState)
                composer.g0(cached)
            }
            val semanticsBlock = cached as E5.c_2
            composer.t(false)
            G5.a_2.l(
                text, Q0.o_2.a(base, tags.c, semanticsBlock), typographySetting, labelTypography, null, 2, false, 2,
                null, composer, 197000, 336
            )
            val scope = composer.v()
            if (scope != null) {
                scope.d = J6.k_2(semantics, text, dims, errorState, tags, changed)
            }
        }

        @JvmStatic
        fun renderSupportingText(
            semantics: Q0.o_2,
            text: CharSequence,
            enabled: Boolean,
            semanticsState: Q0.h_2,
            dims: J6.p,
            tags: J6.c_2,
            composer: J.o_2,
            changed: Int
        ) {
            composer.V(-1662448406)
            val base = V.i.b
            composer.U(668607992)
            val invalid =
                ((((changed and 0x380) xor 0x180) > 256 && composer.h(enabled)) || (changed and 0x180) == 256) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.g(semanticsState)) || (changed and 0xc00) == 2048)
            var cached = composer.K()
            if (invalid || cached === J.k_2.a) {
                cached = J6.l_2(enabled, semanticsState)
                composer.g0(cached)
            }
            val semanticsBlock = cached as E5.c_2
            composer.t(false)
            val modifier = Q0.o_2.a(base, tags.b, semanticsBlock)
            composer.U(1632421963)
            val ordinal = (composer.m(J6.s_2.a) as J6.r_2).ordinal
            val textStyle: y0.x_2
            // Branches on the enum ordinal, so reordering the J6.r_2 entries changes which states
            // get the 14 sp override (ordinals 0 and 1) and which get typography.g (ordinal 2).
            // Any other ordinal throws.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    composer.U(-1756090124)
                    composer.t(false)
                    throw B2.b_2(0)
                }
                composer.U(-1756083097)
                composer.U(1721717323)
                val typography = j0.c_2.o(composer)
                composer.t(false)
                composer.t(false)
                textStyle = typography.g
            } else {
                composer.U(-1756086509)
                composer.U(1682009536)
                val typography = j0.c_2.o(composer)
                composer.t(false)
                val sizeOverride = y0.x_2(0L, M4.c_2.z(14), null, null, 0, 0L, null, 16777213)
                textStyle = typography.a.c(sizeOverride)
                composer.t(false)
            }
            composer.t(false)
            G5.a_2.l(text, modifier, null, textStyle, null, 0, false, 0, null, composer, 8, 500)
            val scope = composer.v()
            if (scope != null) {
                scope.d = J6.m_2(semantics, text, enabled, semanticsState, dims, tags, changed)
            }
        }

        @JvmStatic
        fun renderErrorText(
            semantics: Q0.o_2,
            text: CharSequence,
            enabled: Boolean,
            semanticsState: Q0.h_2,
            selected: Boolean,
            tags: J6.c_2,
            composer: J.o_2,
            changed: Int
        ) {
            composer.V(-987905053)
            val base = V.i.b
            composer.U(-920284228)
            val invalid =
                ((((changed and 0x380) xor 0x180) > 256 && composer.h(enabled)) || (changed and 0x180) == 256) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.g(semanticsState)) || (changed and 0xc00) == 2048) or
                    ((((0xe000 and changed) xor 0x6000) > 16384 && composer.h(selected)) || (changed and 0x6000) == 16384)
            var cached = composer.K()
            if (invalid || cached === J.k_2.a) {
                cached = J6.h_2(enabled, semanticsState, selected)
                composer.g0(cached)
            }
            val semanticsBlock = cached as E5.c_2
            composer.t(false)
            G5.a_2.l(
                text, Q0.o_2.a(base, tags.a, semanticsBlock), z6.y_2.i, null, null, 0, false, 0, null, composer,
                392, 504
            )
            val scope = composer.v()
            if (scope != null) {
                scope.d = J6.i(semantics, text, enabled, semanticsState, selected, tags, changed)
            }
        }

        @JvmStatic
        fun renderIconText(icon: G5.a_2, dims: J6.p, tint: Long, composer: J.o_2, changed: Int) {
            composer.V(1296743003)
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(icon)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(dims)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(tint)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.B()) {
                composer.P()
            } else {
                val base = V.i.b
                val startPadding = androidx.compose.foundation.layout.b_2.j(base, dims.h, 0.0f, 0.0f, 0.0f, 14)
                val clickModifier: V.l_2
                // H6.a_2 icons become clickable with icon.d and are tagged with icon.c when it is
                // present. H6.b_2 icons stay plain, and any other subtype throws.
                if (icon is H6.a_2) {
                    val role = w0.f_2(0)
                    val clickable = androidx.compose.foundation.a_2.d(base, null, role, icon.d, 3)
                    val tag = icon.c
                    val tagged: V.l_2 = if (tag == null) base else (r0.G_2.A(base, tag) ?: base)
                    clickModifier = clickable.j(tagged)
                } else {
                    if (icon !is H6.b_2) {
                        throw B2.b_2(0)
                    }
                    clickModifier = base
                }
                val modifier = startPadding.j(clickModifier)
                val contentAlignment = V.a_2.n
                composer.U(733328855)
                val measurePolicy = y.o_2.c(contentAlignment, false, composer)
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
                H6.e_2.a(
                    icon.O(), icon.M(), androidx.compose.foundation.layout.c_2.e(base, dims.i), tint, composer,
                    ((dirty shl 3) and 0x1c00) or 8, 0
                )
                q0.y_2.l(composer, false, true, false, false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = J6.d_2(icon, dims, tint, changed, 0)
            }
        }
    }
}
