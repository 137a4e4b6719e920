@file:Suppress("ClassName")

package A

/** A.M_2: outlined data-class helpers (R8 name). */
object M_2 {
    /** (hash(value) + acc) * factor */
    @JvmStatic
    fun d(value: Int, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor
}
