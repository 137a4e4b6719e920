/*
 * Keeps at most one pending hover interaction in hoverInteraction and reports its start and end to
 * interactionSource. interactionSource must be set before any emit, because it is dereferenced
 * with !!. On the Main pass, f0 launches HoverEnterCoroutine or HoverExitCoroutine in r0(), while
 * c0 and w0 end a pending hover without suspending.
 */
package v

import kotlinx.coroutines.launch

class HoverableNode : V.k_2(), q0.e0_2 {

    var interactionSource: x.l_2? = null
    var hoverInteraction: x.h_2? = null

    suspend fun emitEnter() {
        // A pending enter blocks repeats, so duplicate enter events emit only once until an exit
        // clears it.
        if (hoverInteraction == null) {
            val enter = x.h_2()
            interactionSource!!.a(enter)
            hoverInteraction = enter
        }
    }

    suspend fun emitExit() {
        val enter = hoverInteraction
        if (enter != null) {
            interactionSource!!.a(x.i(enter))
            hoverInteraction = null
        }
    }

    /**
     * Non-suspending version of emitExit, usable from c0 and w0, which are not suspend functions.
     */
    fun tryEmitExit() {
        val enter = hoverInteraction
        if (enter != null) {
            interactionSource!!.b(x.i(enter))
            hoverInteraction = null
        }
    }

    override fun c0() {
        tryEmitExit()
    }

    override fun f0(event: l0.h_2, pass: l0.i, size: Long) {
        if (pass == l0.i.Main) {
            val type = event.d
            if (l0.p.d(type, 4)) {
                r0().launch(block = HoverEnterCoroutine(this))
            } else if (l0.p.d(type, 5)) {
                r0().launch(block = HoverExitCoroutine(this))
            }
        }
    }

    override fun w0() {
        tryEmitExit()
    }
}
