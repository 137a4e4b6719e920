/*
 * Captures the arguments of one of two composable calls so the call can be replayed as a
 * (Composer, Int) lambda. Each public constructor fixes a variant and packs its arguments into
 * shared untyped slots, and invoke casts them back according to that variant. Variant 0 draws
 * ResourceUtils.CheckboxRow from ToggleProperties, a Boolean callback and optional text. Variant 1
 * draws ListItemWithSubtext from a click callback and a content lambda.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.list.ListItemProperties

class ToggleContentLambda private constructor(
    private val variant: Int,
    private val properties: Any?,
    private val onCheckedChange: Function<*>?,
    private val modifier: Modifier?,
    private val text: Any?,
    private val checked: Boolean,
    private val changed: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit {

    constructor(
        properties: ToggleProperties,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier?,
        text: CharSequence?,
        checked: Boolean,
        changed: Int,
        defaultMask: Int
    ) : this(0, properties, onCheckedChange, modifier, text, checked, changed, defaultMask)

    /**
     * Puts the content lambda in the text slot and the click callback in onCheckedChange, which is
     * why invoke reads those slots with different types for variant 1.
     */
    constructor(
        modifier: Modifier?,
        properties: ListItemProperties?,
        checked: Boolean,
        onClick: (() -> Unit)?,
        content: Function3<Any, Composer, Int, Unit>,
        changed: Int,
        defaultMask: Int
    ) : this(1, properties, onClick, modifier, content, checked, changed, defaultMask)

    override fun invoke(composer: Composer, unused: Int) {
        when (variant) {
            // Each cast depends on the slot layout set by the constructor that matches the
            // variant.
            0 -> ResourceUtils.CheckboxRow(
                properties as ToggleProperties,
                onCheckedChange as (Boolean) -> Unit,
                modifier,
                text as CharSequence?,
                checked,
                composer,
                updateChangedFlags(changed or 1),
                defaultMask
            )
            else -> ListItemWithSubtext(
                modifier,
                properties as ListItemProperties?,
                checked,
                onCheckedChange as (() -> Unit)?,
                text as Function3<Any, Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultMask
            )
        }
    }

}
