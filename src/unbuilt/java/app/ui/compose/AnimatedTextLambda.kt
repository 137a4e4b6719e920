/*
 * Composes non-null text inside an animated content scope: first a TextContent call, then the text
 * itself through MessageText; null text composes nothing.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

object AnimatedTextLambda : (AnimatedContentScope, CharSequence?, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, text: CharSequence?, composer: Composer, changed: Int) {
        if (text == null) return

        TextContent(4, null, composer, 6, 2)

        MessageText(text, null, composer, 8, 2)
    }
}
