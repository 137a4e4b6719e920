package E

import android.content.Intent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * An R8-merged kotlin FunctionReference of arity 1 (a bound `receiver::name` taking an Intent),
 * e.g. `MainActivity::onBindToService`.
 */
class IntentFunctionReference(
    @JvmField val arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : BoundFunctionReference(receiver, owner, name, signature), (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        call(intent)
    }
}

/**
 * A bound kotlin function reference kept by R8 without Kotlin reflection: calling it calls the
 * method named by [name] and its JVM [signature] on [receiver]. Equal references (same class,
 * receiver, owner, name, signature) are equal, as kotlin's are, so Compose sees an unchanged
 * callback as unchanged.
 */
abstract class BoundFunctionReference(
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
) {
    private val method: Method by lazy { FunctionReferenceMethods.find(owner, name, signature) }

    protected fun call(vararg args: Any?) {
        try {
            method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    override fun equals(other: Any?): Boolean =
        other is BoundFunctionReference && other.javaClass == javaClass && other.receiver === receiver &&
            other.owner == owner && other.name == name && other.signature == signature

    override fun hashCode(): Int = (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode()

    override fun toString(): String = "function $name (Kotlin reflection is not available)"
}

/** Finds the method a function reference names by its name and JVM signature ("name(args)ret"). */
object FunctionReferenceMethods {
    @JvmStatic
    fun find(owner: Class<*>, name: String, signature: String): Method {
        val candidates = owner.methods.asSequence() + generateSequence<Class<*>>(owner) { it.superclass }
            .flatMap { it.declaredMethods.asSequence() }
        val method = candidates.firstOrNull { it.name == name && name + descriptor(it) == signature }
            ?: throw NoSuchMethodException("${owner.name}.$signature")
        method.isAccessible = true
        return method
    }

    private fun descriptor(method: Method): String =
        method.parameterTypes.joinToString("", "(", ")") { typeDescriptor(it) } + typeDescriptor(method.returnType)

    private fun typeDescriptor(type: Class<*>): String = when {
        type == Void.TYPE -> "V"
        type == java.lang.Boolean.TYPE -> "Z"
        type == java.lang.Byte.TYPE -> "B"
        type == java.lang.Character.TYPE -> "C"
        type == java.lang.Short.TYPE -> "S"
        type == java.lang.Integer.TYPE -> "I"
        type == java.lang.Long.TYPE -> "J"
        type == java.lang.Float.TYPE -> "F"
        type == java.lang.Double.TYPE -> "D"
        type.isArray -> "[" + typeDescriptor(type.componentType)
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
