package banner

/** The banner's click callbacks (an R8-merged lambda class): kind 0 = the close button, calls [action]. */
class BannerLambdas(@JvmField val action: Function0<Any?>, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> action()
            else -> throw IllegalArgumentException("BannerLambdas kind $kind")
        }
        return Unit
    }
}
