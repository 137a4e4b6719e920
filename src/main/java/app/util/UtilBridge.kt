@file:Suppress("ClassName")

package app.util

/** app.util.w_2.a = Unit.INSTANCE */
object w_2 {
    @JvmField val a: Unit = Unit
}

/** app.util.h_2 = kotlin.Pair */
typealias h_2<A, B> = Pair<A, B>
