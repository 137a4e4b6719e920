/*
 * Packs the arguments of one of three composable calls into generic slots tagged with a kind, then
 * replays that call when invoked. Each public constructor fixes the kind (0 for
 * NavigationScope.NavigationItem, 1 for renderFormRow, 2 for renderGenericInput) and maps its
 * parameters onto first through fourth, plus modifier and selected. invoke casts the slots back
 * according to the kind, so the constructor mappings and the casts in invoke must change together.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.Modifier
import app.badge.BadgeConfig
import app.ui.icon.ClickablePainterItem
import app.ui.icon.DecorativePainterItem
import app.ui2.GenericInputProperties
import app.ui2.InputRenderer
import app.ui2.InputStyle
import app.ui3.ComposableContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class NavigationItemLambda : ComposableContent {
    val kind: Int
    /**
     * These are untyped slots whose meaning depends on kind. invoke casts them back, and a slot
     * holding the wrong type throws ClassCastException.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val modifier: Modifier
    /**
     * Holds the selected flag for kinds 0 and 2, but the hint flag for kind 1.
     */
    val selected: Boolean
    /**
     * Holds the badge for kind 0 and the trailing content for kinds 1 and 2.
     */
    val fourth: Any?
    val flags: Int
    val defaultFlags: Int

    constructor(
        receiver: NavigationScope,
        icon: ClickablePainterItem,
        label: CharSequence,
        modifier: Modifier,
        selected: Boolean,
        badge: BadgeConfig,
        flags: Int,
        defaultFlags: Int,
    ) : this(
        kind = 0,
        first = receiver,
        second = icon,
        third = label,
        modifier = modifier,
        selected = selected,
        fourth = badge,
        flags = flags,
        defaultFlags = defaultFlags,
    )

    /**
     * Kind 1 crosses slots: labelText goes into second and the selected text goes into third.
     * invoke swaps them back so that renderFormRow receives them in its own parameter order.
     */
    constructor(
        label: String,
        modifier: Modifier,
        selected: CharSequence,
        hint: Boolean,
        labelText: CharSequence,
        content: ComposableContent,
        flags: Int,
        defaultFlags: Int,
    ) : this(
        kind = 1,
        first = label,
        second = labelText,
        third = selected,
        modifier = modifier,
        selected = hint,
        fourth = content,
        flags = flags,
        defaultFlags = defaultFlags,
    )

    constructor(
        properties: GenericInputProperties,
        selected: Boolean,
        modifier: Modifier,
        icon: DecorativePainterItem,
        inputStyle: InputStyle,
        content: ComposableContent,
        flags: Int,
        defaultFlags: Int,
    ) : this(
        kind = 2,
        first = properties,
        second = icon,
        third = inputStyle,
        modifier = modifier,
        selected = selected,
        fourth = content,
        flags = flags,
        defaultFlags = defaultFlags,
    )

    /**
     * This constructor is private, so kind is only ever 0, 1 or 2, as set by the public
     * constructors.
     */
    private constructor(
        kind: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        modifier: Modifier,
        selected: Boolean,
        fourth: Any?,
        flags: Int,
        defaultFlags: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.modifier = modifier
        this.selected = selected
        this.fourth = fourth
        this.flags = flags
        this.defaultFlags = defaultFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Ignores the incoming changed value and sets bit 0 of the stored flags, which
                // marks the call as forced. The other branches do the same.
                val changedFlags = updateChangedFlags(flags or 0x1)
                (first as NavigationScope).NavigationItem(
                    second as ClickablePainterItem,
                    third as CharSequence,
                    modifier,
                    selected,
                    fourth as BadgeConfig,
                    composer,
                    changedFlags,
                    this.defaultFlags,
                )
            }

            1 -> {
                val changedFlags = updateChangedFlags(flags or 0x1)
                renderFormRow(
                    first as String,
                    modifier,
                    third as CharSequence,
                    selected,
                    second as CharSequence,
                    fourth as ComposableContent,
                    composer,
                    changedFlags,
                    this.defaultFlags,
                )
            }

            else -> {
                // This branch is reached only for kind 2, since no constructor produces any other
                // kind.
                val changedFlags = updateChangedFlags(flags or 0x1)
                renderGenericInput(
                    first as GenericInputProperties,
                    selected,
                    modifier,
                    second as DecorativePainterItem,
                    third as InputStyle,
                    fourth as ComposableContent,
                    composer,
                    changedFlags,
                    this.defaultFlags,
                )
            }
        }
    }
}
