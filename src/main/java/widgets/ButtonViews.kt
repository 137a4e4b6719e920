package widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bridge.ComposableCall
import design.IconButtonVariant

/** The design system's buttons, called in compiled form (explicit composer, changed, defaults). */
object ButtonViews {
    /**
     * An icon button of [size] that calls [onClick]. Bit i of [defaults] set = parameter i takes
     * its default (2: no modifier, 4: not loading). While [loading] it shows a progress indicator
     * and does not react to clicks.
     */
    @JvmStatic
    fun iconButton(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        variant: IconButtonVariant,
        loading: Boolean,
        enabled: Boolean,
        size: Dp,
        onClick: Function0<Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val buttonModifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
        val isLoading = if (defaults and 16 != 0) false else loading
        ComposableCall.run(composer, 0) {
            DesignIconButton(painter, contentDescription, buttonModifier, variant, isLoading, enabled, size, onClick)
        }
    }

    @Composable
    private fun DesignIconButton(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        variant: IconButtonVariant,
        loading: Boolean,
        enabled: Boolean,
        size: Dp,
        onClick: Function0<Any?>,
    ) {
        when (variant) {
            IconButtonVariant.PLAIN ->
                IconButton(onClick = { onClick() }, modifier = modifier.size(size), enabled = enabled && !loading) {
                    if (loading) {
                        CircularProgressIndicator(Modifier.size(size / 2), strokeWidth = 2.dp)
                    } else {
                        Icon(painter, contentDescription)
                    }
                }
        }
    }
}
