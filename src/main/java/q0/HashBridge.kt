@file:Suppress("ClassName")

package q0

import androidx.compose.ui.unit.Dp

/** q0.y_2: the data-class helpers that R8 outlined (hash folding, toString appends). */
object y_2 {
    /** (hash(value) + acc) * factor */
    @JvmStatic
    fun a(value: Float, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor

    /** (hash(value) + acc) * factor */
    @JvmStatic
    fun c(value: Long, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor

    /** builder.append(Dp.toString(value)).append(next) */
    @JvmStatic
    fun h(value: Float, builder: StringBuilder, next: String) {
        builder.append(Dp(value).toString()).append(next)
    }
}
