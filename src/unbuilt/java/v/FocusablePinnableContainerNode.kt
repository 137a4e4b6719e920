/*
 * Holds the container that FocusableNode pins on focus. J refreshes it from D_2.w only while
 * isFocused is true, calling c() on the old container and b() on the new one. x0 calls c() and
 * clears it.
 */
package v

import B.g_2
import kotlin.jvm.internal.Ref

class FocusablePinnableContainerNode : V.k_2(), q0.h_2, app.layout.W_2 {

    var pinnedContainer: A.B_2? = null
    var isFocused: Boolean = false

    override fun J() {
        val containerRef = Ref.ObjectRef<A.B_2?>()
        app.layout.D_2.w(this, g_2(containerRef, 20, this))
        val container = containerRef.element

        // While focused, the pinned container follows the observed one
        if (isFocused) {
            pinnedContainer?.c()
            container?.b()
            pinnedContainer = container
        }
    }

    override fun x0() {
        pinnedContainer?.c()
        pinnedContainer = null
    }
}
