// R8-outlined steps of the inline Layout expansion (Column, Row, Box) in compiled composable bodies.
package node

import androidx.compose.runtime.Composer
import runtime.end

object ComposeGroups {
    /** The compound key hash into its remembered slot and onto the node. */
    @JvmStatic fun updateCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }

    /** materializer(SkippableUpdater(composer), composer, changed), then the content group. */
    @JvmStatic fun startContent(changed: Int, materializer: Function3<Any?, Any?, Any?, Any?>, updater: Any, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Four ends in a row, innermost first; each flag says whether that end closes a node. */
    @JvmStatic fun endLayout(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }
}
