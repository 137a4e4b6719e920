/*
 * Emits one of several pieces of Compose UI, chosen by kind, when it is invoked as a composable
 * lambda with a Composer and an Int of changed flags. Kind 1 passes a Boolean state, a painter
 * item and a wrapped label lambda to G5.a_2.c. Kind 2 builds a ClickablePainterItem from two
 * resources, the literal "navigate-back" and a Function0, and passes it to E7.j.h. Kind 0 and
 * every other kind build a Box node by hand: kind 0 puts a tinted icon inside it, and the other
 * kinds put caller content inside it. The three untyped fields are cast differently for each kind,
 * so an instance works only for the kind it was built with. The secondary constructors set kind to
 * 1 or 3, so kinds 0 and 2 need the primary constructor.
 */
package app.ui2

import node.UiNodeCallbacks
import J.ComposeRuntime
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag

import androidx.compose.ui.Modifier

import o0.MaterializerBridge

import node.ComposeGroups


import ui.style.i

import app.ui.icon.ClickablePainterItem
import app.ui.icon.DecorativePainterItem

/**
 * Composable icon content of a text field; [kind] selects which content is emitted.
 */
class TextFieldIconContent(
    @JvmField val state: Any?,
    @JvmField val label: Any?,
    @JvmField val icon: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Builds a kind 1 instance. The argument order differs from the field order: the
     * GenericInputProperties goes to icon and the String goes to label.
     */
    constructor(
        icon: GenericInputProperties,
        state: MutableState<Any?>,
        label: String,
    ) : this(state, label, icon, 1)
    /**
     * Builds a kind 3 instance, which runs the else branch. label becomes the Modifier that gets
     * padding, and icon becomes the content invoked inside the Box.
     */
    constructor(
        label: Modifier,
        state: i,
        icon: Function3<Any?, Any?, Any?, Any?>,
    ) : this(state, label, icon, 3)

    /**
     * Field meaning depends on kind. state is a MutableState in kind 1, an O6.a_2 in kind 2, an
     * icon item in kind 0 and an i in the else branch. Always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The class implements the untyped Function2, so the Composer and the changed mask arrive
        // as Any?. Each cast throws if the caller passes something else.
        val composer = p1 as Composer
        // The mask 11 is binary 1011. For example, changed 6 gives 2, so the body may be skipped,
        // while changed 14 gives 10, so the body always runs.
        val changed = (p2 as Number).toInt()
        when (kind) {
            1 -> {
                // The body is skipped, with composer.skipToGroupEnd() called instead, only when
                // (changed and 11) equals 2 and composer.skipping is true.
                if ((changed and 11 == 2 && composer.skipping).not()) {

                    // Reading MutableState.value during composition subscribes this scope to the
                    // state, so a later change recomposes it. A null or non-Boolean value makes
                    // the cast throw.
                    val isLoading = (state as MutableState<Any?>).value as Boolean
                    val trailingItem = H2.a_2.v(N7.PainterResources.painterResource(2131165463, composer))
                    val labelText = label as String
                    val properties = icon as GenericInputProperties
                    // composableLambda keeps the B6.f_2 content under the fixed key -1848103130.
                    // This lets the wrapper be matched to its earlier instance when this scope
                    // recomposes, so the key should stay the same from pass to pass.
                    val trailingContent = composableLambda(composer, -1848103130, true, B6.f_2(labelText, 2, properties))

                    // The arguments go in this order: the GenericInputProperties, the Boolean read
                    // from state, two nulls, the painter item and the wrapped label lambda.
                    G5.a_2.c(
                        icon as GenericInputProperties,
                        isLoading,
                        null,
                        null,
                        trailingItem,
                        trailingContent,
                        composer,
                        229376,
                        12
                    )
                } else {
                    // On a skipped pass nothing in this branch runs, and the content emitted on
                    // the last full pass stays as it is.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if ((changed and 11 == 2 && composer.skipping).not()) {

                    // Both resource ids are fixed. Only the Function0 in icon and the O6.a_2 in
                    // state differ between kind 2 instances.
                    val backIcon = N7.PainterResources.painterResource(2131165406, composer)
                    val backDescription = a.StringResourceCall.stringResource(2131820617, composer)
                    val onBack = icon as Function0<Any?>

                    // The item is built again on every pass that is not skipped, then handed to
                    // E7.j.h together with the O6.a_2 from state.
                    E7.j.h(
                        state as O6.a_2,
                        ClickablePainterItem(
                            backIcon,
                            backDescription,
                            "navigate-back",
                            onBack
                        ),
                        null,
                        composer,
                        0b1000000,
                        2
                    )

                } else {
                    composer.skipToGroupEnd()
                }
            }
            0 -> {
                if ((changed and 11 == 2 && composer.skipping).not()) {

                    val iconItem = state as G5.IconConfig
                    // Only ClickablePainterItem items get a clickable modifier. DecorativePainterItem
                    // items are drawn without one, and any other G5.IconConfig throws B2.b_2.
                    val isClickable = iconItem is ClickablePainterItem
                    // Starts from the empty Modifier companion, so a decorative item gets a Box
                    // with nothing added to its modifier. label is read only for clickable items.
                    var boxModifier: Modifier = Modifier
                    if (isClickable) {
                        // For a clickable item, the role from w0.f_2(0), the Modifier in label and
                        // the item's onClick are passed to foundation.a_2.d.
                        val role = w0.f_2(0)
                        val clickableItem = iconItem as ClickablePainterItem
                        val onClick = clickableItem.onClick
                        val clickableModifier = androidx.compose.foundation.a_2.d(label as Modifier, null, role, onClick, 3)
                        val tag = clickableItem.testTag
                        if (tag != null) {
                            // When testTag returns null, the tag is dropped and the clickable still
                            // applies.
                            val taggedModifier: Modifier? = boxModifier.testTag(tag)
                            if (taggedModifier != null) {
                                boxModifier = taggedModifier
                            }
                        }
                        // Runs after the tag step, so the tag is already in the modifier passed to
                        // j. An item whose testTag is present ends up with both the tag and the
                        // result of a_2.d.
                        boxModifier = clickableModifier.j(boxModifier)
                    } else if (iconItem !is DecorativePainterItem) {
                        throw B2.b_2(0)
                    }

                    // The Box is written out by hand. A remembered measure policy for alignment
                    // V.a_2.n comes first, then the node itself.
                    val boxAlignment = V.a_2.n
                    // The groups keyed 733328855 and -1323940314 open here and stay open until
                    // ComposeGroups.endLayout, so nothing may be emitted between them that is not
                    // part of this Box.
                    composer.startReplaceableGroup(733328855)
                    val boxMeasurePolicy = y.BoxPolicy.rememberBoxMeasurePolicy(boxAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = UiNodeCallbacks.nodeFactory
                    val boxContent = MaterializerBridge.modifierMaterializerOf(boxModifier)
                    // This applier check runs before any node is created or reused.
                    if (composer.applier !is Applier<*>) {
                        ComposeRuntime.invalidApplier()
                    }
                    composer.startReusableNode()
                    // While inserting, that is on the first composition of this group, a new node
                    // is made from nodeFactory. On recomposition the existing node is reused.
                    if (composer.inserting)
                        composer.createNode(nodeFactory)
                    else
                        composer.useNode()
                    // The measure policy and the composition-local map are passed to the node
                    // through updaterSet with the setters from UiNodeCallbacks.
                    ComposeRuntime.updaterSet(UiNodeCallbacks.setMeasurePolicy, composer, boxMeasurePolicy)
                    ComposeRuntime.updaterSet(UiNodeCallbacks.setCompositionLocals, composer, localMap)
                    val setCompositeKeyHash = UiNodeCallbacks.setCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged hash does not touch the node on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeGroups.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    // Everything emitted between startContent and endLayout becomes a child of
                    // this Box node.
                    ComposeGroups.startContent(0, boxContent, SkippableUpdater<Any?>(composer), composer, 2058660585)

                    // The tint uses the same ClickablePainterItem test as the clickable, so clickable icons
                    // always get clickableIconColor.
                    val painter = iconItem.painter()
                    val contentDescription = iconItem.contentDescription()
                    val properties = icon as GenericInputProperties
                    // Clickable icons use a different tint than decorative ones
                    H6.e_2.a(
                        painter,
                        contentDescription,
                        null,
                        if (iconItem is ClickablePainterItem) properties.clickableIconColor else properties.decorativeIconColor,
                        composer,
                        8,
                        4
                    )
                    // Closes the Box with the Boolean pattern false, true, false, false, the same
                    // pattern the else branch uses for its Box.
                    ComposeGroups.endLayout(composer, false, true, false, false)

                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 11 == 2 && composer.skipping).not()) {

                    // The padding comes from the c value of the i held in state. It is applied to
                    // the Modifier from label before the Box is built, so it wraps the whole Box.
                    val margins = (state as i).c
                    val nextModifier = (label as Modifier).padding(
                        margins
                    )
                    val boxAlignment = V.a_2.n

                    composer.startReplaceableGroup(733328855)
                    val boxMeasurePolicy = y.BoxPolicy.rememberBoxMeasurePolicy(boxAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = UiNodeCallbacks.nodeFactory
                    val boxContent = MaterializerBridge.modifierMaterializerOf(nextModifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeRuntime.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting)
                        composer.createNode(nodeFactory)
                    else
                        composer.useNode()
                    ComposeRuntime.updaterSet(UiNodeCallbacks.setMeasurePolicy, composer, boxMeasurePolicy)
                    ComposeRuntime.updaterSet(UiNodeCallbacks.setCompositionLocals, composer, localMap)
                    val setCompositeKeyHash = UiNodeCallbacks.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeGroups.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeGroups.startContent(0, boxContent, SkippableUpdater<Any?>(composer), composer, 2058660585)

                    // The caller's content is invoked with BoxScopeInstance as its receiver,
                    // followed by the composer and 6. It therefore runs inside this Box and can
                    // use box-scope modifiers.
                    val boxScope = BoxScopeInstance
                    (icon as Function3<Any?, Any?, Any?, Any?>).invoke(
                        boxScope,
                        composer,
                        6,
                    )

                    // Closes this Box the same way kind 0 closes its Box.
                    ComposeGroups.endLayout(composer, false, true, false, false)

                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        return Unit

    }

}
