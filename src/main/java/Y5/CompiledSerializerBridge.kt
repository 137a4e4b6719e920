// Y5.* names that the compiled-form serializers of app/data/http use: KSerializer,
// UnknownFieldException, the @Serializable marker and ContextualSerializer (R8 names).
@file:Suppress("ClassName", "FunctionName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Y5

import kotlin.reflect.KClass
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

/** Y5.b_2 = KSerializer */
typealias b_2<T> = KSerializer<T>

/**
 * Y5.k_2(index) = UnknownFieldException(index). The class is internal to the library, so this is
 * its constructor as a function (a public alias to it is not allowed).
 */
fun k_2(index: Int): kotlinx.serialization.SerializationException = UnknownFieldException(index)

/**
 * Y5.h_2 = @Serializable on a class whose serializer is written out in compiled form (the
 * class's `...Serializer` object). Only a marker here: the real annotation would make the
 * serialization plugin generate a second serializer.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class h_2

/** Y5.a_2(serializableClass, typeArgumentsSerializers) = ContextualSerializer */
fun <T : Any> a_2(serializableClass: KClass<T>, typeArgumentsSerializers: Array<KSerializer<*>>): KSerializer<T> =
    ContextualSerializer(serializableClass, null, typeArgumentsSerializers)
