/*
 * Picks one of several single-argument callbacks by a kind fixed at construction. Each branch
 * casts its argument to the type it expects, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.ui

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui3.ValueCallback

class NavigationFunction1(val kind: Int) : ValueCallback {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                return Unit
            }
            1 -> {
                val content = p1 as MeasureScope
                return content.U() / 2
            }
            2 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                return Unit
            }
            3 -> {
                // Doubles the number, so 7 gives 14. Int overflow wraps, so Int.MAX_VALUE gives
                // -2.
                val number = p1 as Int
                return number * 2
            }
            4 -> {
                val number = p1 as Int
                return number * 2
            }
            5 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                // A null value prints as empty, so ("a", null) gives "a=". A null key is rendered
                // by the string template as "null".
                val value = entry.value as String?
                return "$key=${value ?: ""}"
            }
            6 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                w0.q_2.e(receiver)
                return Unit
            }
            else -> {
                val receiver = p1 as TextLayoutResult
                return Unit
            }
        }
    }
}
