/*
 * One restartable composable body class serving two ComposeUtils calls, chosen by a kind set
 * through its public constructors. inner holds either a Modifier or a content lambda, and invoke
 * casts it back according to kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.listitem

import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * kind 0 means inner is a nullable Modifier for renderSpacedContainer; any other value means inner
 * is a content lambda for renderToggle.
 */
class OptionalContentLambda private constructor(
    val kind: Int,
    val inner: Any?,
    val enabled: Boolean,
    val changed: Int,
    val mask: Int
) : (Composer, Int) -> Unit {
    constructor(modifier: Modifier?, enabled: Boolean, changed: Int, mask: Int) :
        this(0, modifier, enabled, changed, mask)

    constructor(enabled: Boolean, content: (Composer, Int) -> Unit, changed: Int, mask: Int) :
        this(1, content, enabled, changed, mask)

    override fun invoke(composer: Composer, flags: Int) {
        // Both branches pass changed with its lowest bit set and forward mask; the flags argument
        // is unused.
        when (kind) {
            0 -> ComposeUtils.renderSpacedContainer(
                inner as Modifier?,
                enabled,
                composer,
                updateChangedFlags(changed or 1),
                mask
            )
            else -> ComposeUtils.renderToggle(
                enabled,
                inner as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                mask
            )
        }
    }
}
