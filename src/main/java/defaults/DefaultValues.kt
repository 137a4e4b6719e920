package defaults

/** Shared default values of the app's screens. */
object DefaultValues {
    /** The empty list a screen starts from. */
    @JvmField val list: List<Nothing> = emptyList()
}
