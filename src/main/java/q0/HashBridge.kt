@file:Suppress("ClassName")

package q0

import androidx.compose.ui.unit.Dp

/** q0.y_2: the data-class helpers that R8 outlined (hash folding, toString appends). */
object y_2 {
    /** (hash(value) + acc) * factor */
    @JvmStatic
    fun floatHashStep(value: Float, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor

    /** (hash(value) + acc) * factor */
    @JvmStatic
    fun longHashStep(value: Long, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor

    /** builder.append(Dp.toString(value)).append(next) */
    @JvmStatic
    fun appendDp(value: Float, builder: StringBuilder, next: String) {
        builder.append(Dp(value).toString()).append(next)
    }

    /** Layout expansion, outlined: the compound key hash into its remembered slot and onto the node. */
    @JvmStatic
    fun i(keyHash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }

    /** Layout expansion, outlined: materializer(SkippableUpdater(composer), composer, changed); startReplaceableGroup(key). */
    @JvmStatic
    fun j(changed: Int, materializer: Function3<Any?, Any?, Any?, Any?>, updater: Any?, composer: androidx.compose.runtime.Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
