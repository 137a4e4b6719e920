/*
 * Attaches five child nodes and routes callbacks to them: coordinates go to the focused-bounds
 * node and the bring-into-view requester node, and semantics go to the semantics node. Each
 * focus-state change in q updates interaction, bounds, pinning and semantics state in turn.
 */
package v

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import B.f_2
import B.g_2
import B.h_2
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FocusableNode(
    interactionSource: x.l_2?,
) : q0.j(), Z.c_2, q0.s_2, q0.h0_2, q0.m_2 {

    /**
     * Starts null, so the first q call always runs its body.
     */
    var lastFocusState: Z.m_2? = null

    val focusableSemanticsNode = L_2()
    val focusableInteractionNode = H_2()
    val focusablePinnableContainer = FocusablePinnableContainerNode()
    val focusedBoundsNode = O_2()

    val bringIntoViewRequester = f_2()
    /**
     * Wraps the same requester that BringIntoViewOnFocus calls; W keeps its C field set to the
     * latest coordinates.
     */
    val bringIntoViewRequesterNode = h_2(bringIntoViewRequester)

    /**
     * Child nodes are attached in this order; focusableInteractionNode receives the interaction
     * source before it is attached.
     */
    init {
        LinkedHashMap<Any?, Any?>()
        C0(focusableSemanticsNode)
        focusableInteractionNode.B = interactionSource
        C0(focusableInteractionNode)
        C0(focusablePinnableContainer)
        C0(focusedBoundsNode)
        C0(bringIntoViewRequesterNode)
    }

    override fun F(coordinates: app.layout.V_2) {
        focusedBoundsNode.F(coordinates)
    }

    override fun H(semantics: SemanticsPropertyReceiver) {
        focusableSemanticsNode.H(semantics)
    }

    override fun W(coordinates: app.layout.V_2) {
        bringIntoViewRequesterNode.C = coordinates
    }

    override fun q(focusState: Z.m_2) {
        // Work happens only when the focus state changed; lastFocusState holds the last one seen.
        if (lastFocusState != focusState) {
            val focused = focusState.a()

            if (focused) {
                // Launched only on a change to a focused state; q does not wait for the coroutine.
                r0().launch(block = BringIntoViewOnFocus(this))
            }

            if (A) {
                app.layout.D_2.u(this)
            }

            // Ends a pending focus interaction and starts a new one when focused
            val interactionNode = focusableInteractionNode
            val source = interactionNode.B
            // With no interaction source, nothing is emitted and C is left untouched. Example:
            // going from focused to unfocused emits one value built from the stored focus and
            // clears C; going from unfocused to focused emits a new x.d_2 and stores it in C.
            if (source != null) {
                val previous = interactionNode.C
                if (previous != null) {
                    interactionNode.C0(source, x.e_2(previous))
                    interactionNode.C = null
                }
                if (focused) {
                    val focus = x.d_2()
                    interactionNode.C0(source, focus)
                    interactionNode.C = focus
                }
            }

            val boundsNode = focusedBoundsNode
            // boundsNode.B is the focus last applied, so the observer hears only changes. It is
            // looked up only when boundsNode.A holds. It gets null on losing focus, and gets
            // coordinates on gaining focus only if C is set and v() is true. B is updated either
            // way.
            if (focused != boundsNode.B) {
                if (!focused) {
                    val observer = if (boundsNode.A) boundsNode.l0(N_2.a) as ((o0.p?) -> Unit)? else null
                    observer?.invoke(null)
                } else {
                    val coordinates = boundsNode.C
                    if (coordinates != null && coordinates.v()) {
                        val observer = if (boundsNode.A) boundsNode.l0(N_2.a) as ((o0.p?) -> Unit)? else null
                        observer?.invoke(boundsNode.C)
                    }
                }
                boundsNode.B = focused
            }

            val pinnableNode = focusablePinnableContainer
            // On gaining focus, D_2.w runs the g_2 callback, which may fill containerRef; a found
            // container gets b() and is kept so that losing focus can call c() on it.
            if (focused) {
                val containerRef = Ref.ObjectRef<A.B_2?>()
                app.layout.D_2.w(pinnableNode, g_2(containerRef, 20, pinnableNode))
                val container = containerRef.element
                container?.b()
                pinnableNode.pinnedContainer = container
            } else {
                pinnableNode.pinnedContainer?.c()
                pinnableNode.pinnedContainer = null
            }
            // FocusablePinnableContainerNode.J repins only while isFocused is true, so it must track
            // focus.
            pinnableNode.isFocused = focused

            focusableSemanticsNode.B = focused

            lastFocusState = focusState
        }
    }
}
