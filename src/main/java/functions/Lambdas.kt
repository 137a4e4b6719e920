// Bridge: functions.Lambda0..3 = kotlin's Function0..3 as the decompiler shows them (erased).
package functions

typealias Lambda0 = () -> Any?
typealias Lambda1 = (Any?) -> Any?
typealias Lambda2 = (Any?, Any?) -> Any?
typealias Lambda3 = (Any?, Any?, Any?) -> Any?
