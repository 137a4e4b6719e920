@file:Suppress("ClassName")

package s5

/** s5.k_2 = kotlin.collections.ArraysKt (R8 name). */
object k_2 {
    /** asList() */
    fun <T> i0(array: Array<out T>): List<T> = array.asList()
}
