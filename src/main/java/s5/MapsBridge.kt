@file:Suppress("ClassName")

package s5

/** s5.z_2 = kotlin.collections.MapsKt (R8 name). */
object z_2 {
    /** mapOf(vararg pairs) */
    @JvmStatic
    fun <K, V> H(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
