package A

/** Outlined data-class helpers (R8 outlined them). */
object OutlinedHelpers {
    /** (hash(value) + acc) * factor */
    @JvmStatic
    fun foldIntHash(value: Int, acc: Int, factor: Int): Int = (value.hashCode() + acc) * factor

    /** builder.append(value).append(end).toString(): the tail of a data-class toString */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: String?, end: Char): String = builder.append(value).append(end).toString()
}
