@file:Suppress("DEPRECATION")

package widgets

import android.view.Window
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import bridge.ComposableCall
import bridge.erased

/** The design system's screen frame, called in compiled form (explicit composer and changed). */
object ScreenViews {
    /**
     * Colours the status and navigation bars of [window] with the theme's background and picks
     * light or dark bar icons to match.
     */
    @JvmStatic
    fun systemBars(window: Window, composer: Composer, changed: Int) {
        ComposableCall.run1(window, composer, changed) { window -> SystemBars(window) }
    }

    /**
     * A screen: [topBar], [bottomBar], [snackbar] and [floating] slots around [content] (given the
     * padding the bars take), with [overlay] drawn over all of it. The slots are compiled
     * composable lambdas (composer, changed); [content] takes (padding, composer, changed).
     */
    @JvmStatic
    fun scaffold(
        overlay: Function2<Any?, Any?, Any?>?,
        content: Function3<Any?, Any?, Any?, Any?>?,
        topBar: Function2<Composer, Int, Any?>,
        bottomBar: Function2<Composer, Int, Any?>,
        snackbar: Function2<Composer, Int, Any?>,
        floating: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        ComposableCall.run(composer, 0) {
            ScreenScaffold(overlay, content, topBar, bottomBar, snackbar, floating)
        }
    }

    @Composable
    private fun SystemBars(window: Window) {
        val background = MaterialTheme.colorScheme.background
        val view = LocalView.current
        SideEffect {
            val lightBars = background.luminance() > 0.5f
            window.statusBarColor = background.toArgb()
            window.navigationBarColor = background.toArgb()
            WindowCompat.getInsetsController(window, view).apply {
                isAppearanceLightStatusBars = lightBars
                isAppearanceLightNavigationBars = lightBars
            }
        }
    }

    @Composable
    private fun ScreenScaffold(
        overlay: Function2<Any?, Any?, Any?>?,
        content: Function3<Any?, Any?, Any?, Any?>?,
        topBar: Function2<Composer, Int, Any?>,
        bottomBar: Function2<Composer, Int, Any?>,
        snackbar: Function2<Composer, Int, Any?>,
        floating: Function2<Composer, Int, Any?>,
    ) {
        Box(Modifier.fillMaxSize()) {
            Scaffold(
                topBar = erased<@Composable () -> Unit>(topBar),
                bottomBar = erased<@Composable () -> Unit>(bottomBar),
                snackbarHost = erased<@Composable () -> Unit>(snackbar),
                floatingActionButton = erased<@Composable () -> Unit>(floating),
            ) { padding ->
                content?.invoke(padding, currentComposer, 0)
            }
            overlay?.invoke(currentComposer, 0)
        }
    }
}
