/*
 * Adapts a Kotlin function to Java's Supplier<String>. Every index calls it, and a null result
 * becomes "null".
 */
package support

import java.util.function.Supplier

class StringSupplier(
    val function: () -> Any?,
    val index: Int,
) : Supplier<String> {
    override fun get(): String = when (index) {
        0 -> function()
        1 -> function()
        2 -> function()
        else -> function()
    }.toString()
}
