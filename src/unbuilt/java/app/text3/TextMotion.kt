/*
 * Text motion setting compared by its int and repaint flag, with Static and Animated predefined.
 */
package app.text3

class TextMotion(val value: Int, val needsRepaint: Boolean) {
    override fun toString(): String =
        when (this) {
            Animated -> "TextMotion.Animated"
            Static -> "TextMotion.Static"
            else -> "Invalid"
        }

    override fun equals(other: Any?): Boolean {
        if (other !is TextMotion) {
            return false
        }

        return value == other.value && needsRepaint == other.needsRepaint
    }

    override fun hashCode() = 31 * value.hashCode() + needsRepaint.hashCode()

    companion object {
        val Static: TextMotion = TextMotion(2, false)

        val Animated: TextMotion = TextMotion(1, true)
    }
}
