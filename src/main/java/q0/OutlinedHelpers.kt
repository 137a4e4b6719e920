package q0

import androidx.compose.ui.unit.Dp

/** The data-class and Layout helpers that R8 outlined (hash folding, toString appends, Layout expansion steps). */
object OutlinedHelpers {
    /** (hash(value) + acc) * factor */
    @JvmStatic
    fun foldFloatHash(value: Float, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor

    /** (hash(value) + acc) * factor */
    @JvmStatic
    fun foldLongHash(value: Long, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor

    /** builder.append(Dp.toString(value)).append(next) */
    @JvmStatic
    fun appendDp(value: Float, builder: StringBuilder, next: String) {
        builder.append(Dp(value).toString()).append(next)
    }

    /** Layout expansion, outlined: the compound key hash into its remembered slot and onto the node. */
    @JvmStatic
    fun updateCompositeKeyHash(keyHash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }

    /** Layout expansion, outlined: materializer(SkippableUpdater(composer), composer, changed); startReplaceableGroup(key). */
    @JvmStatic
    fun materializeContent(changed: Int, materializer: Function3<Any?, Any?, Any?, Any?>, updater: Any?, composer: androidx.compose.runtime.Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
