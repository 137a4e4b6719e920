package app.random

import java.util.Random

// Supplies the Random kept in randomHolder.
class ThreadLocalRandomSource : H5.a_2() {
    val randomHolder = A7.c_2(2)

    /**
     * The value returned by get is cast to Random. Any other value throws ClassCastException.
     */
    override fun a(): Random {
        val random = randomHolder.get()
        return random as Random
    }
}
