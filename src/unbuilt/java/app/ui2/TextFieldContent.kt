package app.ui2

import J.R0_2
import J.W_2
import J.a0_2
import J.o_2
import R.f_2
import components.TextFieldHost
import app.ui.icon.DecorativePainterItem

/**
 * Decorates a text field with its placeholder and line-center tracking.
 */
class TextFieldContent(
    @JvmField val state: GenericInputProperties?,
    @JvmField val colors: DecorativePainterItem?,
    @JvmField val textStyle: TextFieldHost?,
    enabledState: W_2,
    @JvmField val label: String?,
    @JvmField val placeholder: String?,
    @JvmField val leadingIcon: a0_2?,
    @JvmField val trailingIcon: a0_2?,
) : E5.f_2 {
    /**
     * The W_2 parameter is exposed as R0_2, so only its value is read here.
     */
    @JvmField
    val enabledState: R0_2 = enabledState

    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        val textfield = o as E5.e_2
        val composer = o1 as o_2
        val flags = (o2 as Number).toInt()
        // The dirty bits are added only when flags has no bits in 0xe. For example, flags 0
        // becomes 4 if composer.i(textfield) holds, and 2 otherwise.
        val dirty = if ((flags and 0xe) == 0) flags or (if (composer.i(textfield)) 4 else 2) else flags
        // The work is skipped only when dirty masked with 0x5b equals 18 and composer.B() holds.
        // For example, dirty 2 never skips.
        if ((dirty and 0x5b) == 18 && composer.B()) {
            composer.P()
        } else {
            val enabled = enabledState.value as Boolean
            // label becomes the title that is tested for emptiness, placeholder the subtitle, and
            // the two a0_2 holders the line-center targets.
            val content = f_2.b(
                composer, -1177009657,
                ScreenContent(label, placeholder, state, leadingIcon, trailingIcon, textfield, 0)
            )
            TextFieldHost.inputField(state, enabled, null, colors, textStyle, content, composer, 200704, 4)
        }
        return Unit
    }
}
