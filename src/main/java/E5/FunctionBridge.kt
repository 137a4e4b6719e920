@file:Suppress("ClassName")

package E5

/** E5.a_2 = kotlin.jvm.functions.Function0 (R8 name; the decompiler shows the erased type). */
typealias a_2 = () -> Any?
