// R8-outlined hashCode step of data classes (hash = (hash + field.hashCode()) * 31), called from Java.
package app.layout

object HashUtils {
    /** One Boolean field of a data-class hashCode. */
    @JvmStatic
    fun combine(hash: Int, value: Boolean, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
