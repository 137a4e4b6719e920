@file:Suppress("ClassName")

package A

/** A.M_2: outlined data-class helpers (R8 name). */
object M_2 {
    /** (hash(value) + acc) * factor */
    @JvmStatic
    fun intHashStep(value: Int, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor

    /** builder.append(value).append(end).toString(): the tail of a data-class toString */
    @JvmStatic
    fun m(builder: StringBuilder, value: String?, end: Char): String = builder.append(value).append(end).toString()
}
