package app.ui2

import E.d0_2

import J.o_2
import J.q_2

import V.l_2


class TextFieldLambda(
    @JvmField val value: String,
    @JvmField val onValueChange: E5.c_2,
    @JvmField val modifier: l_2?,
    @JvmField val label: String?,
    @JvmField val enabled: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val textStyle: d0_2?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int

) : E5.e_2 {

    /**
     * The changed argument is ignored. The stored changedFlags are used with their lowest bit
     * forced on, so 6 becomes 7, and defaultFlags passes through unchanged.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        M4.c_2.k(
            value,
            onValueChange,
            modifier,
            label,
            enabled,
            maxLines,
            textStyle,
            composer as o_2,
            q_2.T(changedFlags or 1),
            defaultFlags
        )
        return Unit
    }
}
