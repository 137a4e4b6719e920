package main

import E.FunctionReferenceMethods
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * An R8-merged kotlin FunctionReference of arity 0 (a bound `receiver::name` without arguments),
 * e.g. `AuthViewModel::signIn` or `MainActivity::onUnbindToService`. Calling it calls the method
 * named by [name] and its JVM [signature] on [receiver]. Equal references (same receiver, owner,
 * name, signature) are equal, as kotlin's are, so Compose sees an unchanged callback as unchanged.
 */
class MainFunctionReference(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : () -> Unit {
    private val method: Method by lazy { FunctionReferenceMethods.find(owner, name, signature) }

    override fun invoke() {
        try {
            method.invoke(receiver)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    override fun equals(other: Any?): Boolean =
        other is MainFunctionReference && other.receiver === receiver && other.owner == owner &&
            other.name == name && other.signature == signature

    override fun hashCode(): Int = (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode()

    override fun toString(): String = "function $name (Kotlin reflection is not available)"
}
