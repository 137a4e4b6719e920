/*
 * Emits one dropdown item per option, in list order; each item shows its option text and, when
 * clicked, calls onItemSelected with its index. An empty list emits no items.
 */
package app.settings

import lambdas.ComposableLambdas

import menus.MenuItems

import androidx.compose.runtime.Composer

import androidx.compose.ui.text.TextStyle

class MaterialMenuContent(
    val options: List<String>,
    val onItemSelected: Function1<Any?, Any?>,
    val textStyle: TextStyle
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()

        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for ((index, option) in options.withIndex()) {
                // Each iteration opens a group with the same key, so each item's remembered click
                // sits in its own group, matched by position.
                composer.startReplaceableGroup(-78644182)
                val callback = onItemSelected
                // The click is rebuilt when the callback or the index changes; otherwise the
                // remembered one is reused, e.g. index 2 with an unchanged callback keeps its
                // earlier instance.
                val changed = composer.changed(callback) or composer.changedInt(index)
                val value: Any? = composer.rememberedValue()
                val actualValue = if (changed || value === Composer.Empty) {
                    // Create a new instance of the lambda with the correct data and type
                    val newLambda = ClickOrAlarmLambda(index, 0, callback)
                    composer.updateRememberedValue(newLambda) // Remember the new instance
                    newLambda
                } else {
                    value // Use the existing value
                }
                // Cast the remembered value to the click callback type
                val lambdaToInvoke = actualValue as Function0<Any?>
                composer.endReplaceableGroup()
                MenuItems.dropdownItem(
                    lambdaToInvoke,
                    null,
                    false,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(composer, -680868184, MenuItemContentLambda(option, 0, textStyle)),
                    composer,
                    196608, 0x1e
                )
            }
        }
        return Unit
    }
}
