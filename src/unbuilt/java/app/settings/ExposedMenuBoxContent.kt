/*
 * Draws the box's own content, then a dropdown menu whose width matches the anchor and whose items
 * are built by MaterialMenuContent from the options, selection callback and text style.
 */
package app.settings

import androidx.compose.foundation.layout.width
import backgrounds.Backgrounds

import colors.MenuColors

import graphics.PaintBrush

import lambdas.ComposableLambdas

import menus.ExposedBoxScope
import menus.MenuItems

import androidx.compose.runtime.Composer

import androidx.compose.ui.text.TextStyle

import ui.ModifierTags

/**
 * Content of the exposed dropdown menu box: draws the input and, sized to the anchor,
 * the menu listing the options.
 */
class ExposedMenuBoxContent(
    val content: Function2<Any?, Any?, Any?>,
    val expanded: Boolean,
    val onDismissRequest: Function0<Any?>,
    val options: List<String>,
    val onItemSelected: Function1<Any?, Any?>,
    val textStyle: TextStyle
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * changedArg is never read, so this body has no skip path and redraws on every call.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val boxScope = receiver as ExposedBoxScope
        val composer = composerArg as Composer
        content.invoke(composer, 0)
        // Anchor width and maximum menu height come as pixel values and are converted to dp with
        // the box's density.
        val width = boxScope.anchorWidth.current()
        val density = boxScope.density
        val desiredWidth = density.pxToDp(width)
        val maxHeight = density.pxToDp(boxScope.menuMaxHeight.current())
        val menuModifier = ModifierTags.tagged(
            Backgrounds.background(
                androidx.compose.foundation.layout.c_2.d(Float.NaN, desiredWidth).width(
                    maxHeight
                ),
                MenuColors.surfaceColor(composer),
                PaintBrush.DEFAULT_SHAPE
            ),
            "dropdown-menu"
        )
        // The item list lambda is remembered under key -462044821; expanded and onDismissRequest
        // go straight to the menu.
        MenuItems.dropdownMenu(expanded, onDismissRequest, menuModifier, 0L, null, null, ComposableLambdas.rememberLambda(composer, -462044821, MaterialMenuContent(options, onItemSelected, textStyle)), composer, 1572864, 0x38)
        return Unit
    }
}
