/*
 * Emits one of three pieces of text-field content, chosen by kind, when it is invoked as a
 * composable lambda with a Composer and changed flags. Kind 1 calls A4.c_2.a only while two
 * Boolean states are both true. Kind 0 builds a Row holding an optional leading icon, a weighted
 * Box that runs caller content, and an optional trailing icon. Every other kind builds a Row of an
 * optional icon, a text and an optional icon, all styled from an i. The four untyped fields are
 * cast differently for each kind, so an instance works only for the kind it was built for.
 */
package app.ui2

import node.UiNodeCallbacks
import J.ComposeRuntime
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding

import androidx.compose.foundation.layout.WithAlignmentLineBlockElement
import androidx.compose.foundation.layout.WithAlignmentLineElement

import o0.MaterializerBridge

import node.ComposeGroups


import y.RowPolicy

import ui.style.i

import app.ui.icon.DecorativePainterItem

/**
 * Composable slot content of a text field; [kind] selects which content is emitted.
 */
class TextFieldSlotContent(
    @JvmField val text: Any?,
    @JvmField val styles: Any?,
    @JvmField val leadingIcon: Any?,
    @JvmField val trailingIcon: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The argument order differs from the field order: leadingIcon comes first and text second.
     * Either icon may be null, and that side of the row then gets neither an icon nor spacing.
     */
    constructor(
        leadingIcon: DecorativePainterItem?,
        text: String,
        styles: i,
        trailingIcon: DecorativePainterItem?
    ) : this(text, styles, leadingIcon, trailingIcon, 2)

    /**
     * Field meaning depends on kind. In kind 1, text, styles and leadingIcon hold MutableState
     * states and trailingIcon holds an S1.w_2, so each cast holds only for values built for that
     * kind. Always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        when (kind) {
            1 -> {
                // (changed and 11) is compared with 2, so changed 2 gives 2 and changed 3 gives 3.
                // The body is skipped, and composer.skipToGroupEnd() is called instead, only when
                // the masked value is 2 and composer.skipping is true.
                if ((changed and 11 == 2 && composer.skipping).not()) {

                    val trailingSlotBoolean = text as MutableState<Any?>
                    // If the value in text is false, the && stops before styles is read or cast.
                    // When both states are read, this scope recomposes on a change to either one.
                    if (trailingSlotBoolean.value as Boolean && (styles as MutableState<Any?>).value as Boolean) {
                        val iconState = leadingIcon as MutableState<Any?>
                        val slotBuilder = trailingIcon as S1.w_2
                        // iconState.value must be a p7.b_2. The same state is also passed to
                        // G6.g_2 together with the S1.w_2 and 5.
                        A4.c_2.a(iconState.value as p7.b_2, G6.g_2(slotBuilder, 5, iconState), composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            0 -> {
                if ((changed and 11 == 2 && composer.skipping).not()) {

                    val modifier = Modifier
                    // In kind 0, the field named text holds the optional trailing G5.IconConfig,
                    // and the field named trailingIcon holds the Function2 content for the Box.
                    val trailing = text as G5.IconConfig?
                    val properties = styles as GenericInputProperties
                    // Padding depends on whether a trailing icon is shown
                    val rowModifier = if (trailing == null)
                        // Only the trailing icon decides the padding, so a row with just a leading
                        // icon still gets textPadding.
                        modifier.padding(properties.textPadding)
                    else
                        modifier.padding(properties.textWithIconPadding)

                    // The Row uses Arrangement.Start and Alignment.Top and is written out by hand.
                    // The groups keyed 693286680 and -1323940314 open here and stay open across
                    // all the children below.
                    composer.startReplaceableGroup(693286680)
                    val rowMeasurePolicy = RowPolicy.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)

                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = UiNodeCallbacks.nodeFactory
                    val rowContent = MaterializerBridge.modifierMaterializerOf(rowModifier)
                    // The applier result is computed once and reused for the inner Box, along with
                    // nodeFactory and the three setters, because both nodes are emitted through
                    // the same composer.
                    val hasUiApplier = composer.applier is Applier<*>
                    if (!hasUiApplier) {
                        ComposeRuntime.invalidApplier()
                    }

                    composer.startReusableNode()
                    // The first composition creates the Row node, and recomposition reuses it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeCallbacks.setMeasurePolicy
                    ComposeRuntime.updaterSet(setMeasurePolicy, composer, rowMeasurePolicy)
                    val setLocalMap = UiNodeCallbacks.setCompositionLocals
                    ComposeRuntime.updaterSet(setLocalMap, composer, localMap)
                    val setCompositeKeyHash = UiNodeCallbacks.setCompositeKeyHash
                    // The key hash is rewritten only on insertion or when the remembered value
                    // differs. The inner Box applies the same rule.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeGroups.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeGroups.startContent(0, rowContent, SkippableUpdater<Any?>(composer), composer, 2058660585)

                    // The first child gets the fixed height minInternalHeight and a
                    // WithAlignmentLineBlockElement built from alignBlock. Both icons receive an
                    // element built from that same alignBlock.
                    val minHeightModifier = modifier.height(properties.minInternalHeight)
                    val alignBlock = I6.c_2.d
                    y.o_2.a(minHeightModifier.j(WithAlignmentLineBlockElement(alignBlock)), composer, 0)

                    // The leading icon and its spacing sit in their own replaceable group, so
                    // adding or removing the icon does not shift the slots of the Box that
                    // follows.
                    composer.startReplaceableGroup(-2107704806)
                    val leading = leadingIcon as DecorativePainterItem?
                    val iconSpacing = properties.paddingBetweenTextAndIcon
                    if (leading != null) {
                        G5.a_2.d(properties, leading, WithAlignmentLineBlockElement(alignBlock), composer, 64, 0)
                        // paddingBetweenTextAndIcon goes to C2.b_2.c after the leading icon. The
                        // trailing side passes it before its icon, so in both cases it lies on the
                        // side facing the Box.
                        C2.b_2.c(iconSpacing, null, composer, 0, 2)
                    }
                    composer.endReplaceableGroup()

                    val boxAlignment = V.a_2.k
                    // weight(1.0f) from RowScopeInstance makes this Box take the width that is
                    // left once the other children of the row are measured.
                    val fillModifier = with(RowScopeInstance) { modifier.weight(1.0f) }
                    val alignmentLine = z6.w_2.a
                    // Unlike the icons, the Box aligns through WithAlignmentLineElement with the
                    // line z6.w_2.a.
                    val boxModifier = fillModifier.j(WithAlignmentLineElement(alignmentLine))

                    composer.startReplaceableGroup(733328855)
                    val boxMeasurePolicy = y.BoxPolicy.rememberBoxMeasurePolicy(boxAlignment, false, composer)

                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxContent = MaterializerBridge.modifierMaterializerOf(boxModifier)
                    // Reuses the applier result from the Row instead of reading composer.applier a
                    // second time.
                    if (!hasUiApplier) {
                        ComposeRuntime.invalidApplier()
                    }

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updaterSet(setMeasurePolicy, composer, boxMeasurePolicy)
                    ComposeRuntime.updaterSet(setLocalMap, composer, boxLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeGroups.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                    }
                    // In kind 0, trailingIcon is a Function2 that is invoked right after this with
                    // flags 0, inside the filled box.
                    ComposeGroups.startContent(0, boxContent, SkippableUpdater<Any?>(composer), composer, 2058660585)

                    (trailingIcon as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    // The closing calls run in the reverse order of the openings: the content
                    // group first, then endNode for startReusableNode, then the groups -1323940314
                    // and 733328855. Changing this order would unbalance the composer's groups.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(-2107686212)
                    // The trailing group mirrors the leading one with its spacing placed first,
                    // but its G5.a_2.d call passes flags 0 where the leading call passes 64.
                    if (trailing != null) {
                        C2.b_2.c(iconSpacing, null, composer, 0, 2)
                        G5.a_2.d(properties, trailing, WithAlignmentLineBlockElement(alignBlock), composer, 0, 0)
                    }

                    // Closes the Row with the Boolean pattern false, false, true, false, the same
                    // pattern the other row kind uses.
                    ComposeGroups.endLayout(composer, false, false, true, false)
                    composer.endReplaceableGroup()

                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 11 == 2 && composer.skipping).not()) {

                    // This kind uses a plain Modifier with no padding and vertical alignment
                    // V.a_2.r, so styles and spacing come only from the i.
                    val verticalAlignment = V.a_2.r
                    composer.startReplaceableGroup(693286680)
                    val modifier = Modifier
                    val rowMeasurePolicy = RowPolicy.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer)

                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = UiNodeCallbacks.nodeFactory
                    val rowContent = MaterializerBridge.modifierMaterializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeRuntime.invalidApplier()
                    }

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updaterSet(UiNodeCallbacks.setMeasurePolicy, composer, rowMeasurePolicy)
                    ComposeRuntime.updaterSet(UiNodeCallbacks.setCompositionLocals, composer, localMap)
                    val setCompositeKeyHash = UiNodeCallbacks.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeGroups.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeGroups.startContent(0, rowContent, SkippableUpdater<Any?>(composer), composer, 2058660585)

                    // The leading icon and its spacing sit in group -2080754238, which keeps the
                    // slot position of the text call stable whether or not the icon is present.
                    composer.startReplaceableGroup(-2080754238)
                    val leading = leadingIcon as DecorativePainterItem?
                    val textStyles = styles as i
                    if (leading != null) {
                        val iconColor = textStyles.i
                        // Both icons take their tint from the same i value on the styles and their
                        // spacing from j_2, so the two sides match. Only DecorativePainterItem
                        // icons are accepted here.
                        H6.e_2.a(leading.painter, leading.contentDescription, null, iconColor, composer, 8, 4)
                        C2.b_2.c(textStyles.j_2, null, composer, 0, 2)
                    }
                    composer.endReplaceableGroup()

                    // In this kind text must be a non-null String, or the cast throws. It is drawn
                    // between the two icon groups using the same i.
                    M4.d_2.d(
                        text as String,
                        textStyles,
                        composer,
                        0
                    )

                    // The trailing side reverses the order, with spacing first and then the icon,
                    // so the gap always sits between the text and the icon.
                    composer.startReplaceableGroup(-2080743102)
                    val trailing = trailingIcon as DecorativePainterItem?
                    if (trailing != null) {
                        C2.b_2.c(textStyles.j_2, null, composer, 0, 2)
                        H6.e_2.a(trailing.painter, trailing.contentDescription, null, textStyles.i, composer, 8, 4)
                    }

                    ComposeGroups.endLayout(composer, false, false, true, false)
                    composer.endReplaceableGroup()
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
        }

        return Unit
    }
}
