// Stand-in for the LaunchDarkly Android SDK (not served): `exceptionTrace(e)`, an exception's stack
// trace as a log value, formatted only when it is logged. A4.c_2 is an R8 grab-bag: its Compose
// members are not here.
package A4

object c_2 {
    @JvmStatic
    fun exceptionTrace(error: Throwable): Any = object {
        override fun toString(): String = error.stackTraceToString()
    }
}
