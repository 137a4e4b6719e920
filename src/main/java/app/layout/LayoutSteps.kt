package app.layout

import androidx.compose.runtime.Composer

/** The R8-outlined pieces of the inline Layout expansion. */
object LayoutSteps {
    /** compound key hash into its remembered slot and onto the node (Updater.set for the hash) */
    @JvmStatic
    fun updateCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }

    /** materializer(SkippableUpdater(composer), composer, changed); startReplaceableGroup(key) */
    @JvmStatic
    fun materializeContent(changed: Int, materializer: Function3<Any?, Any?, Any?, Any?>, updater: Any, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Four group ends in a row: end(isNode) for each flag, in order. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        end(composer, first)
        end(composer, second)
        end(composer, third)
        end(composer, fourth)
    }

    private fun end(composer: Composer, isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
    }
}
