// Bridge: node.NodeSteps (made-up name) = the R8-outlined steps of the inline Layout expansion (see ComposeGroups).
package node

import androidx.compose.runtime.Composer

object NodeSteps {
    /** The compound key hash into its remembered slot and onto the node. */
    @JvmStatic fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) =
        ComposeGroups.updateCompositeKeyHash(keyHash, composer, value, setter)

    /** materializer(SkippableUpdater(composer), composer, changed), then the content group. */
    @JvmStatic fun applyContent(changed: Int, materializer: Function3<Any?, Any?, Any?, Any?>, updater: Any, composer: Composer, key: Int) =
        ComposeGroups.startContent(changed, materializer, updater, composer, key)

    /** Four ends in a row, innermost first; each flag says whether that end closes a node. */
    @JvmStatic fun endNode(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposeGroups.endLayout(composer, first, second, third, fourth)
}
