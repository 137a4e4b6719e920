// Bridge: functions.Invokable1 = kotlin's Function1 as the decompiler shows it, taking any callback of one parameter.
package functions

/** Function1 of any parameter type, e.g. a (Boolean) -> Unit callback; callers cast it back before invoking. */
typealias Invokable1 = Function1<Nothing, Any?>
