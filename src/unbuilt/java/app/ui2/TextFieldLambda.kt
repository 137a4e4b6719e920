/*
 * Stores every argument of one M4.c_2.k call except the Composer, so that the same call can be
 * made again each time invoke receives a composer.
 */
package app.ui2

import E.d0_2

import androidx.compose.runtime.Composer
import J.q_2

import androidx.compose.ui.Modifier


class TextFieldLambda(
    @JvmField val value: String,
    @JvmField val onValueChange: Function1<Any?, Any?>,
    @JvmField val modifier: Modifier?,
    @JvmField val label: String?,
    @JvmField val enabled: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val textStyle: d0_2?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int

) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The changed argument of invoke is ignored. Instead, changedFlags is passed through q_2.T
        // with bit 0 forced on, so stored flags 4 become 5 and 5 stays 5. defaultFlags is passed
        // unchanged.
        M4.c_2.k(
            value,
            onValueChange,
            modifier,
            label,
            enabled,
            maxLines,
            textStyle,
            composer as Composer,
            q_2.T(changedFlags or 1),
            defaultFlags
        )
        return Unit
    }
}
