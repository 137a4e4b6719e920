package app.ui2

import J.W_2
import J.o_2
import J.q_2
import J.w0_2

import V.l_2

import o0.V_2

import app.layout.y_2

import r0.G_2


import ui.style.i

/**
 * Composable icon content of a text field; [kind] selects which content is emitted.
 */
class TextFieldIconContent(
    @JvmField val state: Any?,
    @JvmField val label: Any?,
    @JvmField val icon: Any?,
    @JvmField val kind: Int,
) : E5.e_2 {
    /**
     * This constructor selects kind 1. Parameter order differs from field order, so state, label
     * and icon are remapped positionally.
     */
    constructor(
        icon: GenericInputProperties,
        state: W_2,
        label: String,
    ) : this(state, label, icon, 1)
    /**
     * Kind 3 has no branch of its own and falls to else.
     */
    constructor(
        label: l_2,
        state: i,
        icon: E5.f_2,
    ) : this(state, label, icon, 3)

    /**
     * Field meaning depends on kind. state is a W_2 in kind 1, an O6.a_2 in kind 2, an icon item
     * in kind 0 and an i in the else branch. Always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        val changed = (p2 as Number).toInt()
        when (kind) {
            1 -> {
                // The body is skipped, with composer.P() called instead, only when (changed and
                // 11) equals 2 and composer.B() is true.
                if ((changed and 11 == 2 && composer.B()).not()) {

                    val isLoading = (state as W_2).value as Boolean
                    val trailingItem = H2.a_2.v(N7.g_2.M(2131165463, composer))
                    val labelText = label as String
                    val properties = icon as GenericInputProperties
                    val trailingContent = R.f_2.b(composer, -1848103130, B6.f_2(labelText, 2, properties))

                    G5.a_2.c(
                        icon as GenericInputProperties,
                        isLoading,
                        null,
                        null,
                        trailingItem,
                        trailingContent,
                        composer,
                        229376,
                        12
                    )
                } else {
                    composer.P()
                }
            }
            2 -> {
                if ((changed and 11 == 2 && composer.B()).not()) {

                    val backIcon = N7.g_2.M(2131165406, composer)
                    val backDescription = a.a_2.d0(2131820617, composer)
                    // In kind 2, icon holds the back callback and label is not read.
                    val onBack = icon as E5.a_2

                    E7.j.h(
                        state as O6.a_2,
                        H6.a_2(
                            backIcon,
                            backDescription,
                            "navigate-back",
                            onBack
                        ),
                        null,
                        composer,
                        0b1000000,
                        2
                    )

                } else {
                    composer.P()
                }
            }
            0 -> {
                if ((changed and 11 == 2 && composer.B()).not()) {

                    val iconItem = state as G5.a_2
                    // Only H6.a_2 items get a clickable modifier. H6.b_2 items are drawn without
                    // one, and any other G5.a_2 throws B2.b_2.
                    val isClickable = iconItem is H6.a_2
                    var boxModifier: l_2 = V.i.b
                    if (isClickable) {
                        val role = w0.f_2(0)
                        val clickableItem = iconItem as H6.a_2
                        val onClick = clickableItem.d
                        // label supplies the base modifier the clickable is built on.
                        val clickableModifier = androidx.compose.foundation.a_2.d(label as l_2, null, role, onClick, 3)
                        val tag = clickableItem.c
                        if (tag != null) {
                            // When G_2.A returns null, the tag is dropped and the clickable still
                            // applies.
                            val taggedModifier: l_2? = G_2.A(boxModifier, tag)
                            if (taggedModifier != null) {
                                boxModifier = taggedModifier
                            }
                        }
                        // The clickable modifier comes first in the chain, followed by the tagged
                        // one.
                        boxModifier = clickableModifier.j(boxModifier)
                    } else if (iconItem !is H6.b_2) {
                        throw B2.b_2(0)
                    }

                    val boxAlignment = V.a_2.n
                    composer.U(733328855)
                    val boxMeasurePolicy = y.o_2.c(boxAlignment, false, composer)
                    composer.U(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.p()
                    val nodeFactory = q0.f_2.b
                    val boxContent = V_2.j(boxModifier)
                    if (composer.a !is J.c_2) {
                        q_2.G()
                    }
                    composer.X()
                    if (composer.O)
                        composer.o(nodeFactory)
                    else
                        composer.j0()
                    q_2.S(q0.f_2.e, composer, boxMeasurePolicy)
                    q_2.S(q0.f_2.d, composer, localMap)
                    val setCompositeKeyHash = q0.f_2.f
                    if (composer.O || composer.K() != compositeKeyHash) {
                        y_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    y_2.j(0, boxContent, w0_2(composer), composer, 2058660585)

                    // The tint uses the same H6.a_2 test as the clickable, so clickable icons
                    // always get clickableIconColor.
                    val painter = iconItem.O()
                    val contentDescription = iconItem.M()
                    val properties = icon as GenericInputProperties
                    // Clickable icons use a different tint than decorative ones
                    H6.e_2.a(
                        painter,
                        contentDescription,
                        null,
                        if (iconItem is H6.a_2) properties.clickableIconColor else properties.decorativeIconColor,
                        composer,
                        8,
                        4
                    )
                    y_2.l(composer, false, true, false, false)

                } else {
                    composer.P()
                }
            }
            else -> {
                if ((changed and 11 == 2 && composer.B()).not()) {

                    // Padding from i.c is applied to the caller's modifier before the box is
                    // built.
                    val margins = (state as i).c
                    val nextModifier = androidx.compose.foundation.layout.b_2.e(
                        label as l_2,
                        margins
                    )
                    val boxAlignment = V.a_2.n

                    composer.U(733328855)
                    val boxMeasurePolicy = y.o_2.c(boxAlignment, false, composer)
                    composer.U(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.p()
                    val nodeFactory = q0.f_2.b
                    val boxContent = V_2.j(nextModifier)
                    if (composer.a !is J.c_2) {
                        q_2.G()
                    }
                    composer.X()
                    if (composer.O)
                        composer.o(nodeFactory)
                    else
                        composer.j0()
                    q_2.S(q0.f_2.e, composer, boxMeasurePolicy)
                    q_2.S(q0.f_2.d, composer, localMap)
                    val setCompositeKeyHash = q0.f_2.f
                    if (composer.O || composer.K() != compositeKeyHash) {
                        y_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    y_2.j(0, boxContent, w0_2(composer), composer, 2058660585)

                    // This scope is passed to the icon content together with flags 6.
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    (icon as E5.f_2).c(
                        boxScope,
                        composer,
                        6,
                    )

                    y_2.l(composer, false, true, false, false)

                } else {
                    composer.P()
                }
            }
        }

        return Unit

    }

}
