// The app theme: Material 3 colours of the light or dark mode from the design tokens, plus the app's locals.
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import bridge.ComposableCall

object Themes {
    /**
     * Compiled form of [AppTheme]: [content] is a compiled composable (Composer, changed). Bit 0 of
     * [defaults] replaces darkTheme with the system setting.
     */
    @JvmStatic fun AppTheme(darkTheme: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) {
        val useSystem = defaults and 0x1 != 0
        ComposableCall.run(composer, 0) {
            ThemeContent(if (useSystem) isSystemInDarkTheme() else darkTheme) { content.invoke(currentComposer, 0) }
        }
    }
}

/** The app theme around [content]: MaterialTheme in the mode's colours, spacing and app typography. */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) = ThemeContent(darkTheme, content)

@Composable
private fun ThemeContent(darkTheme: Boolean, content: @Composable () -> Unit) {
    val colorScheme = remember(darkTheme) { AppThemeTokens.colorScheme(darkTheme) }
    val colors = remember(colorScheme) { AppColors(colorScheme) }
    MaterialTheme(colorScheme = colorScheme) {
        CompositionLocalProvider(
            LocalColors provides colors,
            ThemeLocals.LocalSpacing provides AppThemeTokens.spacing,
            ThemeLocals.LocalAppTypography provides AppThemeTokens.typography,
            content = content,
        )
    }
}
