// Bridge: kotlin.collections.CollectionsKt under its R8 name s5.m_2.
@file:Suppress("ClassName")

package s5

/** s5.m_2 = CollectionsKt: q0 = listOf(vararg). */
object m_2 {
    @JvmStatic fun <T> q0(elements: Array<out T>): List<T> = listOf(*elements)
}
