@file:Suppress("ClassName")

package E5

/** E5.a_2 = kotlin.jvm.functions.Function0 (R8 name; the decompiler shows the erased type). */
typealias a_2 = () -> Any?

/** E5.c_2 = Function1 */
typealias c_2 = (Any?) -> Any?

/** E5.e_2 = Function2 (compiled composable lambdas: (composer, changed)) */
typealias e_2 = (Any?, Any?) -> Any?

/** E5.f_2 = Function3 */
typealias f_2 = (Any?, Any?, Any?) -> Any?
