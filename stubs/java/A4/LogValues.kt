// Stand-in for the LaunchDarkly Android SDK (not served): `LogValues.exceptionTrace(e)`, an
// exception's stack trace as a log value, formatted only when it is logged.
package A4

object LogValues {
    @JvmStatic
    fun exceptionTrace(error: Throwable): Any = object {
        override fun toString(): String = error.stackTraceToString()
    }
}
