/*
 * Orders comparables naturally when kind is 0 and reversed for any other kind, through two shared
 * instances.
 */
package u5

import java.util.Comparator

class NaturalOrderComparator(val kind: Int) : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = when (kind) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    /**
     * Returns the shared opposite instance, so reversed() on natural gives reverse and on any
     * other kind gives natural.
     */
    override fun reversed(): Comparator<Comparable<Any>> = when (kind) {
        0 -> reverse
        else -> natural
    }

    companion object {
        @JvmField
        val natural = NaturalOrderComparator(0)

        @JvmField
        val reverse = NaturalOrderComparator(1)
    }
}
