// Bridge and design system: effects.Effects, the lifecycle effect and the body text's line style, in compiled form.
package effects

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import theme.MaterialThemeValues

object Effects {
    /** LifecycleEventEffect(event, owner) { onEvent() }: bit 1 of [defaults] = the current lifecycle owner. */
    @JvmStatic fun onLifecycleEvent(
        event: Lifecycle.Event,
        owner: LifecycleOwner?,
        onEvent: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = LifecycleEffects.lifecycleEventEffect(event, owner, onEvent, composer, changed, defaults)

    /** The line height and letter spacing of the theme's body text, to merge into a text style. */
    @JvmStatic fun lineStyle(composer: Composer): TextStyle {
        val body = MaterialThemeValues.typography(composer).bodyLarge
        return TextStyle(lineHeight = body.lineHeight, letterSpacing = body.letterSpacing)
    }
}
