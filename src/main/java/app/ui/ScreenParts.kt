package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import bridge.ComposableCall

/** The height of the header row (ComposeContentFunction kind 0). */
class LayoutState(val size: Dp)

/** The receiver of the header row's content. */
class LayoutScope(val state: LayoutState)

/** A screen's configuration; the scaffold content checks only that one is given. */
class ScreenConfig

/** R8 left only the type check of the screen local; no screen provides a value. */
object ScreenLocals {
    val current: State<Any?>? = null
}

/** The content area of a screen scaffold: fills the screen and draws the content. */
object ScreenScaffold {
    @JvmStatic
    fun Content(modifier: Modifier?, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
        ComposableCall.run(composer, 0) { Scaffolded(modifier ?: Modifier, content) }
    }

    @Composable
    private fun Scaffolded(modifier: Modifier, content: Function2<Any?, Any?, Any?>) {
        Box(modifier.fillMaxSize()) { content.invoke(currentComposer, 0) }
    }
}
