package u5

import java.util.Comparator

class a_2(val d: Int) : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = when (d) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    /**
     * Reversing swaps between the two shared instances instead of creating a new comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = when (d) {
        0 -> k
        else -> e
    }

    companion object {
        @JvmField
        val e = a_2(0)

        @JvmField
        val k = a_2(1)
    }
}
