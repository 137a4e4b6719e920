package v

class M_2(
    i: Int,
    val d: Int,
) : kotlin.jvm.internal.Lambda<Any?>(i), () -> Any? {

    override fun invoke(): Any? {
        return when (d) {
            0 -> null
            1 -> D_2.b
            else -> n0_2()
        }
    }

    /**
     * Any d other than 0 or 1 builds a fresh n0_2 on each call.
     */
    companion object {
        @JvmField
        val e = M_2(0, 0)

        @JvmField
        val k = M_2(0, 1)

        @JvmField
        val n = M_2(0, 2)
    }
}
