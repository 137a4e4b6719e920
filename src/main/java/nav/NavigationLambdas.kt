/*
 * Draws a screen's bottom-bar slot through an untyped two-argument lambda that the runtime invokes
 * with a composer and change bits. For kind 4, invoke either skips the group or composes BottomBar
 * with the stored model and footer; any other kind throws. BottomBar stacks the footer, called as
 * a compiled composable, above a Material NavigationBar with one item per NavigationItem.
 */
package nav

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import bridge.ComposableCall

/**
 * Composable bottom-bar content (an R8-merged lambda class, compiled form): kind 4 = [footer]
 * (if any) above the bottom navigation of [model] (if any).
 */
class NavigationLambdas(
    @JvmField val model: NavigationModel?,
    @JvmField val kind: Int,
    @JvmField val footer: Function2<Any?, Any?, Any?>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        when (kind) {
            // The masked bits equal 2 when nothing is flagged as changed. If the composer can also
            // skip, the previous output is kept. For example, changed 3 has bit 0 set, so the
            // content recomposes.
            4 -> if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The model and footer are handed in as arguments with changed 0, so the content
                // does not use the caller's change bits.
                ComposableCall.run2(model, footer, composer, 0) { model, footer -> BottomBar(model, footer) }
            }
            else -> throw IllegalArgumentException("NavigationLambdas kind $kind")
        }
        // Function2 must return a value, so Unit stands for the composable's empty result.
        return Unit
    }
}

@Composable
private fun BottomBar(model: NavigationModel?, footer: Function2<Any?, Any?, Any?>?) {
    Column {
        // The footer is drawn first and sits above the bar; a null footer draws nothing.
        footer?.invoke(currentComposer, 0)
        // Without a model, only the footer is shown.
        if (model != null) {
            NavigationBar {
                for (item in model.items) {
                    // Tabs appear in list order, each with no content description on its icon.
                    NavigationBarItem(
                        selected = item.selected,
                        onClick = item.onClick,
                        icon = { Icon(item.icon, contentDescription = null) },
                        label = { Text(item.label) },
                    )
                }
            }
        }
    }
}
