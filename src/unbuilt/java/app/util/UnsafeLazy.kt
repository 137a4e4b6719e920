/*
 * Lazy value that is computed on the first read without any locking and then cached. The
 * initializer is dropped afterwards.
 */
package app.util

import java.io.Serializable

internal class UnsafeLazy(private var initializer: (() -> Any?)?) : Lazy<Any?>, Serializable {
    private var _value: Any? = UNINITIALIZED_VALUE

    override val value: Any?
        get() {
            // An identity check against a sentinel lets null be a valid cached result.
            if (_value === UNINITIALIZED_VALUE) {
                _value = initializer!!()
                initializer = null
            }
            return _value
        }
    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
