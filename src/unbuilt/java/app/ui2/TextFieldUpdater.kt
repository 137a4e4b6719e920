/*
 * Passes a fixed set of captured text field arguments to TextFieldHost.textField each time it is
 * invoked with a Composer, and returns Unit.
 */
package app.ui2

import E.d0_2
import E0.F_2
import androidx.compose.runtime.Composer
import J.q_2
import androidx.compose.ui.Modifier
import components.TextFieldHost
import app.ui.icon.DecorativePainterItem

/**
 * Recomposes the text field with the captured arguments.
 */
class TextFieldUpdater(
    @JvmField val value: String,
    @JvmField val onValueChange: Function1<Any?, Any?>,
    @JvmField val modifier: Modifier?,
    @JvmField val label: String?,
    @JvmField val enabled: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val icon: DecorativePainterItem?,
    @JvmField val textStyle: TextFieldHost?,
    @JvmField val singleLine: Boolean,
    @JvmField val shape: d0_2?,
    @JvmField val interactionSource: x.l_2?,
    @JvmField val visualTransformation: F_2?,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument must be a Composer. The second is only cast to Int, and the flags passed
     * on come from the captured fields.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        o1 as Int
        // changed has its lowest bit set before it is passed on, while changed1 and defaults go
        // through as stored. For example, changed 6 becomes 7, and 7 stays 7.
        TextFieldHost.textField(
            value,
            onValueChange,
            modifier,
            label,
            enabled,
            maxLines,
            icon,
            textStyle,
            singleLine,
            shape,
            interactionSource,
            visualTransformation,
            composer,
            q_2.T(changed or 1),
            q_2.T(changed1),
            defaults
        )
        return Unit
    }
}
