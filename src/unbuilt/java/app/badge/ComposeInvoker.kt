/*
 * Replays a composable call with captured arguments when a session invokes it as a two-argument
 * function. The kind passed to either constructor picks the target: 0 calls Badge, 1
 * BottomNavigationContent, 2 Section, 3 Nav, and any other value Item. Each branch casts content
 * and target to the types that call expects and forwards changed and defaultBits unchanged apart
 * from the flag update.
 */
package app.badge

import app.ui.BottomNavigationContent
import badges.BadgeComposables
import items.ItemComposables
import models.DisplayItem
import nav.NavComposables
import navhost.NavOwner
import runtime.ComposeHelpers
import runtime.ComposeSession
import scopes.ContentArea
import sections.SectionComposables
import ui.ModifierChain

class ComposeInvoker : Function2<Any?, Any?, Any?> {
    val kind: Int
    val content: Any?
    val target: Any?
    val changed: Int
    val defaultBits: Int

    /**
     * Both constructors fill the same fields and differ only in parameter order and the declared
     * type of target. A kind that does not match the stored objects surfaces as a
     * ClassCastException in invoke.
     */
    constructor(content: Any?, target: ModifierChain?, changed: Int, defaultBits: Int, kind: Int) {
        this.kind = kind
        this.content = content
        this.target = target
        this.changed = changed
        this.defaultBits = defaultBits
    }

    constructor(target: Any?, content: Any?, changed: Int, defaultBits: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.content = content
        this.changed = changed
        this.defaultBits = defaultBits
    }

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any {
        val composer = composerArg as ComposeSession
        // The flags must be a boxed Int, or this cast throws.
        val ignoredFlags = (flagsArg as Int)

        when(kind){
            0 -> {
                // Every branch sets bit 0 of changed before updateChangedFlags, so changed 6
                // becomes 7 on its way to the callee.
                val i = ComposeHelpers.updateChangedFlags(changed or 1)
                BadgeComposables.Badge(
                    target as ModifierChain,
                    content as BadgeConfig,
                    composer,
                    i,
                    defaultBits
                )
            }

            1 -> {
                val i = ComposeHelpers.updateChangedFlags(changed or 1)
                BottomNavigationContent(
                    content as Function3<Any?, Any?, Any?, Any?>,
                    target as ModifierChain,
                    composer,
                    i,
                    defaultBits
                )
            }

            2 -> {
                val i = ComposeHelpers.updateChangedFlags(changed or 1)
                SectionComposables.Section(
                    target as ContentArea,
                    content as Function2<Any?, Any?, Any?>,
                    composer,
                    i,
                    defaultBits
                )
            }

            3 -> {
                val i = ComposeHelpers.updateChangedFlags(changed or 1)
                NavComposables.Nav(
                    content as NavOwner,
                    target as ModifierChain,
                    composer,
                    i,
                    defaultBits
                )
            }

            else -> {
                val i = ComposeHelpers.updateChangedFlags(changed or 1)
                ItemComposables.Item(
                    target as ModifierChain,
                    content as DisplayItem,
                    composer,
                    i,
                    defaultBits
                )
            }
        }

        return Unit
    }
}
