package v

import kotlinx.coroutines.launch

class W_2 : V.k_2(), q0.e0_2 {

    var B: x.l_2? = null
    var C: x.h_2? = null

    suspend fun C0() {
        // At most one interaction is open; another type-4 event while one is open does nothing.
        if (C == null) {
            val enter = x.h_2()
            B!!.a(enter)
            C = enter
        }
    }

    suspend fun D0() {
        val enter = C
        if (enter != null) {
            B!!.a(x.i(enter))
            C = null
        }
    }

    /**
     * Non-suspending version of D0, usable from c0 and w0, which are not suspend functions.
     */
    fun E0() {
        val enter = C
        if (enter != null) {
            B!!.b(x.i(enter))
            C = null
        }
    }

    override fun c0() {
        E0()
    }

    override fun f0(event: l0.h_2, pass: l0.i, size: Long) {
        if (pass == l0.i.Main) {
            val type = event.d
            if (l0.p.d(type, 4)) {
                r0().launch(block = U_2(this))
            } else if (l0.p.d(type, 5)) {
                r0().launch(block = V_2(this))
            }
        }
    }

    override fun w0() {
        E0()
    }
}
