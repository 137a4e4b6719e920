package q0

import androidx.compose.ui.unit.Dp

/** The data-class helpers that R8 outlined (hash folding, toString appends). */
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
}
