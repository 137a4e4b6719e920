package v

class LocalDefaultFactory(
    arity: Int,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> null
            1 -> D_2.b
            else -> n0_2()
        }
    }

    /**
     * Any kind other than 0 or 1 builds a fresh n0_2 on each call.
     */
    companion object {
        @JvmField
        val nullDefault = LocalDefaultFactory(0, 0)

        @JvmField
        val sharedDefault = LocalDefaultFactory(0, 1)

        @JvmField
        val configurationDefault = LocalDefaultFactory(0, 2)
    }
}
