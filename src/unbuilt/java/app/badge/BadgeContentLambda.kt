/*
 * Builds a badge layout inside a constraint-style scope when a session calls it as a composable
 * lambda with change flags. Kind 0 resets the scope and emits a box node that holds the caller's
 * content, constrained to one reference. It then emits a Badge constrained to a second reference
 * placed relative to the first. Kind 1 forwards the stored values to a ComposableLambda instead.
 * All inputs come from the constructor, and group and node ends must mirror their starts in
 * reverse order.
 */
package app.badge

import badges.BadgeComposables
import box.BoxLayouts
import constraint.LayoutScope
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambda
import layout.LayoutHelpers
import layoutrefs.ReferenceCache
import node.ComposeGroups
import node.UiNodeCallbacks
import platform.TagModifiers
import runtime.ComposeHelpers
import runtime.ComposeSession
import runtime.EmptySlot
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class BadgeContentLambda : Lambda<Any>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: the first constructor sets 0 and the second sets 1.
     */
    val kind: Int
    val adapter: Any?
    val onDone: Any?
    val badgeConfig: Any?
    val changed: Int
    val content: Any?

    constructor(
        adapter: LayoutScope?,
        index: Int,
        onDone: Function0<Any?>?,
        badgeConfig: BadgeConfig?,
        changed: Int,
        content: Function2<Any?, Any?, Any?>?,
    ) : super(2) {
        // The fields are typed Any? so both constructors can share them; invoke casts them back
        // per kind.
        this.kind = 0
        this.adapter = adapter
        this.onDone = onDone
        this.badgeConfig = badgeConfig
        this.changed = changed
        this.content = content
    }

    /**
     * Kind 1 keeps a ComposableLambda as adapter; here content comes before changed in the
     * parameter list, unlike the first constructor.
     */
    constructor(
        adapter: ComposableLambda?,
        onDone: Any?,
        badgeConfig: Any?,
        content: Any?,
        changed: Int,
    ) : super(2) {
        this.kind = 1
        this.adapter = adapter
        this.onDone = onDone
        this.badgeConfig = badgeConfig
        this.content = content
        this.changed = changed
    }

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as ComposeSession
                val it = (flagsArg as Number).toInt()
                // Infix calls bind before !=, so this tests ((it and 0xb) xor 2) != 0. Flags 2
                // give 0 and allow skipping, while flags 3 give 1 and force composition; a session
                // that is not skipping always composes.
                if (it and 0xb xor 2 != 0 || !composer.skipping) {
                    val scope = adapter as LayoutScope
                    // Saved before helperHash is reset to 0, so the end of the pass can tell
                    // whether the content produced a different hash.
                    val snapshot = scope.helperHash
                    scope.tasks.clear()
                    scope.nextId = scope.firstId
                    scope.helperHash = 0
                    scope.referenceIndex = 0
                    composer.startGroup(-258853491)
                    // The reference cache is created lazily on the first pass and kept on the
                    // scope, so later passes reuse it.
                    var referenceCache = scope.references
                    if (referenceCache == null) {
                        referenceCache =
                            ReferenceCache(scope)
                        scope.references = referenceCache
                    }
                    val cacheOwner =
                        referenceCache.owner as LayoutScope
                    // `view` anchors the content box and `badgeRef` anchors the badge.
                    val view = cacheOwner.createRef()
                    val badgeRef = cacheOwner.createRef()
                    // The content box is positioned by ConstrainAsLambda, which links its top and
                    // end to the parent.
                    val constrainedModifier = LayoutScope.constrainAs(
                        Modifier,
                        view,
                        ConstrainAsLambda.INSTANCE
                    )
                    composer.startGroup(733328855)
                    val measurePolicy = BoxLayouts.rememberMeasureRule(
                        Alignment.TopStart,
                        false,
                        composer
                    )
                    composer.startGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val factory =
                        UiNodeCallbacks.nodeFactory
                    val materializer = LayoutHelpers.materializerOf(constrainedModifier)
                    // Emitting a node requires an Applier; otherwise invalidApplier runs and a
                    // NullPointerException is thrown.
                    if (composer.applier !is Applier<*>) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    // A node is created from the factory only while inserting; on recomposition
                    // the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(
                        UiNodeCallbacks.setMeasurePolicy,
                        composer,
                        measurePolicy
                    )
                    ComposeHelpers.setNodeValue(
                        UiNodeCallbacks.setCompositionLocals,
                        composer,
                        locals
                    )
                    val keyHashSetter = UiNodeCallbacks.setCompositeKeyHash
                    // The key hash is written only on insert or when the hash stored in the slot
                    // differs.
                    if (composer.inserting ||
                        composer.nextSlot() != keyHash
                    ) {
                        ComposeGroups.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    ComposeGroups.startContent(
                        0,
                        materializer,
                        SkippableUpdater<Any?>(composer),
                        composer,
                        2058660585
                    )
                    // Shifts the caller's content bits down for the content lambda: changed 448
                    // shifted by 6 gives 7, and masking with 0xe gives 6.
                    val changed1 = (changed shr 6) and 0xe
                    (content as Function2<Any?, Any?, Any?>).invoke(composer, changed1)
                    // These ends must mirror the starts in reverse order; the last two close
                    // groups -1323940314 and 733328855, and reordering them would unbalance the
                    // composer's group stack.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()

                    val badge = badgeConfig as BadgeConfig
                    // Offsets of the badge: a plain dot sits closer than a badge with an amount.
                    val offsets = if (badge.amount == null) {
                        Pair(-3, -3)
                    } else {
                        Pair(-6, -12)
                    }
                    // Example: an amount of 5 gives x = -6 and y = -12, while a null amount gives
                    // -3 and -3.
                    val x = (offsets.first as Number).toInt()
                    val y = (offsets.second as Number).toInt()

                    val badgeModifier =
                        TagModifiers.tagged(Modifier, "badge")
                    composer.startGroup(-1393806441)
                    // The placement lambda is remembered in a slot and rebuilt only when the view
                    // reference or either offset changes, or when the slot is still empty.
                    val changedInstance =
                        composer.changed(view) or composer.changedInt(x) or composer.changedInt(y)
                    var objectValue = composer.nextSlot()
                    if (changedInstance || objectValue === EmptySlot.VALUE) {
                        objectValue =
                            BadgePlacement(view, x, y)
                        composer.updateValue(objectValue)
                    }
                    val placement = objectValue as Function1<Any?, Any?>
                    composer.endReplaceableGroup()
                    // Only bits 4 to 6 of changed (mask 112) are passed on to Badge.
                    BadgeComposables.Badge(
                        LayoutScope.constrainAs(badgeModifier, badgeRef, placement),
                        badge,
                        composer,
                        changed and 112,
                        0
                    )
                    // Closes group -258853491, opened at the start of the pass.
                    composer.endReplaceableGroup()

                    // onDone fires only when this pass left helperHash different from the value
                    // saved before the reset.
                    if (scope.helperHash != snapshot) {
                        (onDone as Function0<Any?>).invoke()
                    }
                } else {
                    // Nothing changed and the session allows skipping, so the whole group is
                    // skipped.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // The incoming flags are only converted; the call uses the stored changed value,
                // passed through updateChangedFlags with bit 0 set.
                val composer = composerArg as ComposeSession
                (flagsArg as Number).toInt()
                (adapter as ComposableLambda).invokeWith(
                    onDone,
                    badgeConfig,
                    content,
                    composer,
                    ComposeHelpers.updateChangedFlags(changed) or 1
                )
            }
        }

        return Unit
    }
}
