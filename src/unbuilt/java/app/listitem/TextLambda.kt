@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.listitem

import app.compose.ComposeUtils
import app.compose.ConstrainedText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * kind is chosen by argument order: properties before enabled gives 1 (main text), and enabled
 * before properties gives 0 (left subtext). Swapping these two arguments silently selects the
 * other renderer.
 */
class TextLambda private constructor(
    val kind: Int,
    val textRef: ConstrainedText,
    val text: CharSequence,
    val properties: ListItemProperties,
    val enabled: Boolean,
    val constraints: ListItemConstraints,
    val changed: Int
) : (Composer, Int) -> Unit {
    constructor(
        textRef: ConstrainedText,
        text: CharSequence,
        properties: ListItemProperties,
        enabled: Boolean,
        constraints: ListItemConstraints,
        changed: Int
    ) : this(1, textRef, text, properties, enabled, constraints, changed)

    constructor(
        textRef: ConstrainedText,
        text: CharSequence,
        enabled: Boolean,
        properties: ListItemProperties,
        constraints: ListItemConstraints,
        changed: Int
    ) : this(0, textRef, text, properties, enabled, constraints, changed)

    /**
     * The incoming flags are ignored. Both renderers receive the captured changed value with bit 0
     * set.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 ->
                ComposeUtils.renderLeftSubtext(
                    updateChangedFlags(changed or 1),
                    composer,
                    constraints,
                    properties,
                    textRef,
                    text,
                    enabled
                )
            else ->
                ComposeUtils.renderMainText(
                    updateChangedFlags(changed or 1),
                    composer,
                    constraints,
                    properties,
                    textRef,
                    text,
                    enabled
                )
        }
    }
}
