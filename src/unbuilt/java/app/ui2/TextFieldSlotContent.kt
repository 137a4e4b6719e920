package app.ui2

import J.W_2
import J.o_2
import J.q_2
import J.w0_2

import androidx.compose.foundation.layout.WithAlignmentLineBlockElement
import androidx.compose.foundation.layout.WithAlignmentLineElement

import o0.V_2

import app.layout.y_2


import y.K_2
import y.L_2
import y.k_2

import ui.style.i

/**
 * Composable slot content of a text field; [kind] selects which content is emitted.
 */
class TextFieldSlotContent(
    @JvmField val text: Any?,
    @JvmField val styles: Any?,
    @JvmField val leadingIcon: Any?,
    @JvmField val trailingIcon: Any?,
    @JvmField val kind: Int,
) : E5.e_2 {
    /**
     * This constructor always selects kind 2, which falls to the else branch. Arguments are
     * reordered positionally so text and styles fill the first two fields.
     */
    constructor(
        leadingIcon: H6.b_2?,
        text: String,
        styles: i,
        trailingIcon: H6.b_2?
    ) : this(text, styles, leadingIcon, trailingIcon, 2)

    /**
     * Field meaning depends on kind. In kind 1, text, styles and leadingIcon hold W_2 states and
     * trailingIcon holds an S1.w_2, so each cast holds only for values built for that kind. Always
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        val changed = (p2 as Number).toInt()
        when (kind) {
            1 -> {
                // (changed and 11) is compared with 2, so changed 2 gives 2 and changed 3 gives 3.
                // The body is skipped, and composer.P() is called instead, only when the masked
                // value is 2 and composer.B() is true.
                if ((changed and 11 == 2 && composer.B()).not()) {

                    val trailingSlotBoolean = text as W_2
                    // Content is emitted only when both state values are true. If either is false,
                    // nothing is emitted.
                    if (trailingSlotBoolean.value as Boolean && (styles as W_2).value as Boolean) {
                        val iconState = leadingIcon as W_2
                        val slotBuilder = trailingIcon as S1.w_2
                        A4.c_2.a(iconState.value as p7.b_2, G6.g_2(slotBuilder, 5, iconState), composer, 0)
                    }
                } else {
                    composer.P()
                }
            }
            0 -> {
                if ((changed and 11 == 2 && composer.B()).not()) {

                    val modifier = V.i.b
                    // A null trailing icon picks textPadding here. It also drops the trailing
                    // spacer and icon further down.
                    val trailing = text as G5.a_2?
                    val properties = styles as GenericInputProperties
                    // Padding depends on whether a trailing icon is shown
                    val rowModifier = if (trailing == null)
                        androidx.compose.foundation.layout.b_2.e(modifier, properties.textPadding)
                    else
                        androidx.compose.foundation.layout.b_2.e(modifier, properties.textWithIconPadding)

                    composer.U(693286680)
                    val rowMeasurePolicy = K_2.a(k_2.a, V.a_2.q, composer)

                    composer.U(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.p()
                    val nodeFactory = q0.f_2.b
                    val rowContent = V_2.j(rowModifier)
                    // This is computed once and reused for the inner box check.
                    val hasUiApplier = composer.a is J.c_2
                    if (!hasUiApplier) {
                        q_2.G()
                    }

                    composer.X()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = q0.f_2.e
                    q_2.S(setMeasurePolicy, composer, rowMeasurePolicy)
                    val setLocalMap = q0.f_2.d
                    q_2.S(setLocalMap, composer, localMap)
                    val setCompositeKeyHash = q0.f_2.f
                    if (composer.O || composer.K() != compositeKeyHash) {
                        y_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    y_2.j(0, rowContent, w0_2(composer), composer, 2058660585)

                    val minHeightModifier = androidx.compose.foundation.layout.c_2.c(modifier, properties.minInternalHeight)
                    val alignBlock = I6.c_2.d
                    // The same alignBlock is given to the min-height box and to both icons, so all
                    // three share one alignment line.
                    y.o_2.a(minHeightModifier.j(WithAlignmentLineBlockElement(alignBlock)), composer, 0)

                    composer.U(-2107704806)
                    val leading = leadingIcon as H6.b_2?
                    val iconSpacing = properties.paddingBetweenTextAndIcon
                    // The spacer follows the leading icon, so the text never gets a gap without an
                    // icon before it.
                    if (leading != null) {
                        G5.a_2.d(properties, leading, WithAlignmentLineBlockElement(alignBlock), composer, 64, 0)
                        C2.b_2.c(iconSpacing, null, composer, 0, 2)
                    }
                    composer.t(false)

                    val boxAlignment = V.a_2.k
                    // A fill fraction of 1.0 lets the content box take the width left after the
                    // icons.
                    val fillModifier = L_2.a(modifier, 1.0f)
                    val alignmentLine = z6.w_2.a
                    val boxModifier = fillModifier.j(WithAlignmentLineElement(alignmentLine))

                    composer.U(733328855)
                    val boxMeasurePolicy = y.o_2.c(boxAlignment, false, composer)

                    composer.U(-1323940314)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.p()
                    val boxContent = V_2.j(boxModifier)
                    if (!hasUiApplier) {
                        q_2.G()
                    }

                    composer.X()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    q_2.S(setMeasurePolicy, composer, boxMeasurePolicy)
                    q_2.S(setLocalMap, composer, boxLocalMap)
                    if (composer.O || composer.K() != boxKeyHash) {
                        y_2.i(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                    }
                    // In kind 0, trailingIcon is an E5.e_2 that is invoked right after this with
                    // flags 0, inside the filled box.
                    y_2.j(0, boxContent, w0_2(composer), composer, 2058660585)

                    (trailingIcon as E5.e_2).invoke(composer, 0)
                    composer.t(false)
                    composer.t(true)
                    composer.t(false)
                    composer.t(false)

                    composer.U(-2107686212)
                    // This mirrors the leading side, with the spacer placed before the trailing
                    // icon.
                    if (trailing != null) {
                        C2.b_2.c(iconSpacing, null, composer, 0, 2)
                        G5.a_2.d(properties, trailing, WithAlignmentLineBlockElement(alignBlock), composer, 0, 0)
                    }

                    y_2.l(composer, false, false, true, false)
                    composer.t(false)

                }
                else {
                    composer.P()
                }
            }
            else -> {
                // The skip rule is the same as in kind 1.
                if ((changed and 11 == 2 && composer.B()).not()) {

                    val verticalAlignment = V.a_2.r
                    composer.U(693286680)
                    val modifier = V.i.b
                    val rowMeasurePolicy = K_2.a(k_2.a, verticalAlignment, composer)

                    composer.U(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.p()
                    val nodeFactory = q0.f_2.b
                    val rowContent = V_2.j(modifier)
                    if (composer.a !is J.c_2) {
                        q_2.G()
                    }

                    composer.X()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    q_2.S(q0.f_2.e, composer, rowMeasurePolicy)
                    q_2.S(q0.f_2.d, composer, localMap)
                    val setCompositeKeyHash = q0.f_2.f
                    if (composer.O || composer.K() != compositeKeyHash) {
                        y_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    y_2.j(0, rowContent, w0_2(composer), composer, 2058660585)

                    composer.U(-2080754238)
                    val leading = leadingIcon as H6.b_2?
                    val textStyles = styles as i
                    // Both icons share the tint textStyles.i and the spacing textStyles.j_2. A
                    // null icon also drops its spacer.
                    if (leading != null) {
                        val iconColor = textStyles.i
                        H6.e_2.a(leading.a, leading.b, null, iconColor, composer, 8, 4)
                        C2.b_2.c(textStyles.j_2, null, composer, 0, 2)
                    }
                    composer.t(false)

                    // text must be a String in this kind, or the cast fails.
                    M4.d_2.d(
                        text as String,
                        textStyles,
                        composer,
                        0
                    )

                    composer.U(-2080743102)
                    val trailing = trailingIcon as H6.b_2?
                    if (trailing != null) {
                        C2.b_2.c(textStyles.j_2, null, composer, 0, 2)
                        H6.e_2.a(trailing.a, trailing.b, null, textStyles.i, composer, 8, 4)
                    }

                    y_2.l(composer, false, false, true, false)
                    composer.t(false)
                }
                else {
                    composer.P()
                }
            }
        }

        return Unit
    }
}
