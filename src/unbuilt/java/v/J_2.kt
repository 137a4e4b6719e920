package v

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import B.f_2
import B.g_2
import B.h_2
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class J_2(
    interactionSource: x.l_2?,
) : q0.j(), Z.c_2, q0.s_2, q0.h0_2, q0.m_2 {

    var D: Z.m_2? = null

    val E = L_2()
    val F = H_2()
    val G = K_2()
    val H = O_2()

    val I = f_2()
    val J = h_2(I)

    /**
     * Child nodes are attached in this order; F receives the interaction source before it is
     * attached.
     */
    init {
        LinkedHashMap<Any?, Any?>()
        C0(E)
        F.B = interactionSource
        C0(F)
        C0(G)
        C0(H)
        C0(J)
    }

    override fun F(coordinates: app.layout.V_2) {
        H.F(coordinates)
    }

    override fun H(semantics: SemanticsPropertyReceiver) {
        E.H(semantics)
    }

    override fun W(coordinates: app.layout.V_2) {
        J.C = coordinates
    }

    override fun q(focusState: Z.m_2) {
        // Work happens only when the focus state changed; D holds the last one seen.
        if (D != focusState) {
            val focused = focusState.a()

            if (focused) {
                r0().launch(block = I_2(this))
            }

            if (A) {
                app.layout.D_2.u(this)
            }

            // Ends a pending focus interaction and starts a new one when focused
            val interactionNode = F
            val source = interactionNode.B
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

            val boundsNode = H
            // Bounds are reported only on a focus change: null when lost, the coordinates when
            // gained and their check holds.
            if (focused != boundsNode.B) {
                if (!focused) {
                    // The observer is looked up only while A is set; otherwise nothing is
                    // reported.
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

            val pinnableNode = G
            // On focus the found container gets b() and is kept; on losing focus the kept one gets
            // c() and is dropped.
            if (focused) {
                val containerRef = Ref.ObjectRef<A.B_2?>()
                app.layout.D_2.w(pinnableNode, g_2(containerRef, 20, pinnableNode))
                val container = containerRef.element
                container?.b()
                pinnableNode.B = container
            } else {
                pinnableNode.B?.c()
                pinnableNode.B = null
            }
            // K_2.J repins only while C is true, so it must track focus.
            pinnableNode.C = focused

            E.B = focused

            // Stored last, so a repeated call with the same state is skipped by the check above.
            D = focusState
        }
    }
}
