package app.ui2

import J.R0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import components.TextFieldHost
import app.ui.icon.DecorativePainterItem

/**
 * Decorates a text field with its placeholder and line-center tracking.
 */
class TextFieldContent(
    @JvmField val state: GenericInputProperties?,
    @JvmField val colors: DecorativePainterItem?,
    @JvmField val textStyle: TextFieldHost?,
    enabledState: MutableState<Any?>,
    @JvmField val label: String?,
    @JvmField val placeholder: String?,
    @JvmField val leadingIcon: MutableFloatState?,
    @JvmField val trailingIcon: MutableFloatState?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The MutableState parameter is exposed as R0_2, so only its value is read here.
     */
    @JvmField
    val enabledState: R0_2 = enabledState

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val textfield = o as Function2<Any?, Any?, Any?>
        val composer = o1 as Composer
        val flags = (o2 as Number).toInt()
        // The dirty bits are added only when flags has no bits in 0xe. For example, flags 0
        // becomes 4 if composer.changedInstance(textfield) holds, and 2 otherwise.
        val dirty = if ((flags and 0xe) == 0) flags or (if (composer.changedInstance(textfield)) 4 else 2) else flags
        // The work is skipped only when dirty masked with 0x5b equals 18 and composer.skipping
        // holds. For example, dirty 2 never skips.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val enabled = enabledState.value as Boolean
            // label becomes the title that is tested for emptiness, placeholder the subtitle, and
            // the two MutableFloatState holders the line-center targets.
            val content = composableLambda(
                composer, -1177009657, true,
                ScreenContent(label, placeholder, state, leadingIcon, trailingIcon, textfield, 0)
            )
            TextFieldHost.inputField(state, enabled, null, colors, textStyle, content, composer, 200704, 4)
        }
        return Unit
    }
}
