// c6.* names that the compiled-form serializers of app/data/http use: GeneratedSerializer (z_2),
// PluginGeneratedSerialDescriptor (V_2), the Int/Boolean/String serializers and the list
// serializer (R8 names of kotlinx-serialization 1.9.0 internals).
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalSerializationApi::class)

package c6

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * c6.z_2 = GeneratedSerializer as compiled code implements it: a = deserialize,
 * b = childSerializers, c = serialize, d = descriptor. Such an object keeps its descriptor in a
 * plain `val descriptor`, which would clash with KSerializer's, so the object is not itself a
 * KSerializer: [generated] gives the one GeneratedSerializer that runs it. The Decoder and Encoder
 * members that the compiled code calls under their R8 names are member extensions here, so that
 * they are in scope in the implementing object.
 */
interface z_2<T> {
    /** deserialize */
    fun a(decoder: Decoder): T

    /** childSerializers */
    fun b(): Array<out KSerializer<*>?>

    /** serialize */
    fun c(encoder: Encoder, value: T)

    /** descriptor */
    fun d(): SerialDescriptor

    /** Decoder.beginStructure */
    fun Decoder.e(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

    /** CompositeDecoder.decodeElementIndex */
    fun CompositeDecoder.o(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

    /** CompositeDecoder.decodeIntElement */
    fun CompositeDecoder.l(descriptor: SerialDescriptor, index: Int): Int = decodeIntElement(descriptor, index)

    /** CompositeDecoder.decodeStringElement */
    fun CompositeDecoder.n(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)

    /** CompositeDecoder.decodeBooleanElement */
    fun CompositeDecoder.C(descriptor: SerialDescriptor, index: Int): Boolean = decodeBooleanElement(descriptor, index)

    /** CompositeDecoder.decodeSerializableElement */
    fun CompositeDecoder.f(descriptor: SerialDescriptor, index: Int, deserializer: KSerializer<*>?, previousValue: Any?): Any? =
        decodeSerializableElement(descriptor, index, deserializer!! as DeserializationStrategy<Any?>, previousValue)

    /** CompositeDecoder.decodeNullableSerializableElement, with a serializer in compiled form */
    fun CompositeDecoder.m(descriptor: SerialDescriptor, index: Int, deserializer: z_2<*>, previousValue: Any?): Any? =
        decodeNullableSerializableElement(descriptor, index, deserializer.kSerializer() as DeserializationStrategy<Any?>, previousValue)

    /** CompositeDecoder.decodeNullableSerializableElement */
    fun CompositeDecoder.m(descriptor: SerialDescriptor, index: Int, deserializer: KSerializer<*>?, previousValue: Any?): Any? =
        decodeNullableSerializableElement(descriptor, index, deserializer!! as DeserializationStrategy<Any?>, previousValue)

    /** CompositeDecoder.endStructure */
    fun CompositeDecoder.p(descriptor: SerialDescriptor) = endStructure(descriptor)

    /** Encoder.beginStructure */
    fun Encoder.a(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

    /** CompositeEncoder.encodeIntElement */
    fun CompositeEncoder.m(descriptor: SerialDescriptor, index: Int, value: Int) = encodeIntElement(descriptor, index, value)

    /** CompositeEncoder.encodeStringElement (a null is written as null) */
    fun CompositeEncoder.v(descriptor: SerialDescriptor, index: Int, value: String?) {
        if (value != null) encodeStringElement(descriptor, index, value)
        else encodeNullableSerializableElement(descriptor, index, String.serializer(), null)
    }

    /** CompositeEncoder.encodeBooleanElement */
    fun CompositeEncoder.c(descriptor: SerialDescriptor, index: Int, value: Boolean) = encodeBooleanElement(descriptor, index, value)

    /** CompositeEncoder.encodeSerializableElement */
    fun CompositeEncoder.r(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>?, value: Any?) =
        encodeSerializableElement(descriptor, index, serializer!! as SerializationStrategy<Any?>, value)

    /** CompositeEncoder.encodeNullableSerializableElement, with a serializer in compiled form */
    fun CompositeEncoder.p(descriptor: SerialDescriptor, index: Int, serializer: z_2<*>, value: Any?) =
        encodeNullableSerializableElement(descriptor, index, serializer.kSerializer() as SerializationStrategy<Any>, value)

    /** CompositeEncoder.encodeNullableSerializableElement */
    fun CompositeEncoder.p(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>?, value: Any?) =
        encodeNullableSerializableElement(descriptor, index, serializer!! as SerializationStrategy<Any>, value)

    /** CompositeEncoder.endStructure */
    fun CompositeEncoder.w(descriptor: SerialDescriptor) = endStructure(descriptor)
}

/** The GeneratedSerializer that runs a serializer in compiled form. */
class CompiledSerializer<T>(private val compiled: z_2<T>) : GeneratedSerializer<T> {
    override val descriptor: SerialDescriptor get() = compiled.d()

    override fun deserialize(decoder: Decoder): T = compiled.a(decoder)

    override fun serialize(encoder: Encoder, value: T) = compiled.c(encoder, value)

    override fun childSerializers(): Array<KSerializer<*>> = compiled.b() as Array<KSerializer<*>>

    override fun toString(): String = "CompiledSerializer(${compiled::class.java.name})"
}

private val compiledSerializers = ConcurrentHashMap<z_2<*>, GeneratedSerializer<*>>()

/** The one GeneratedSerializer of a serializer in compiled form. */
fun <T> z_2<T>.generated(): GeneratedSerializer<T> =
    compiledSerializers.getOrPut(this) { CompiledSerializer(this) } as GeneratedSerializer<T>

/** The serializer in compiled form as a KSerializer (for Json and the other formats). */
fun <T> z_2<T>.kSerializer(): KSerializer<T> = generated()

/**
 * c6.V_2 = PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount), built
 * for a serializer in compiled form; k = addElement.
 */
open class V_2(serialName: String, serializer: z_2<*>, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, serializer.generated(), elementsCount) {
    /** addElement(name, isOptional) */
    fun k(name: String, isOptional: Boolean) = addElement(name, isOptional)
}

/** c6.E_2 = IntSerializer */
val E_2: KSerializer<Int> = Int.serializer()

/** c6.g_2 = BooleanSerializer */
val g_2: KSerializer<Boolean> = Boolean.serializer()

/** c6.g0_2 = StringSerializer */
val g0_2: KSerializer<String> = String.serializer()

/** c6.d_2(elementSerializer, 0) = ArrayListSerializer (R8 merged the collection serializers; 0 is the list) */
fun <T> d_2(elementSerializer: z_2<T>, kind: Int): KSerializer<List<T>> {
    require(kind == 0) { "Collection serializer kind $kind" }
    return ListSerializer(elementSerializer.generated())
}
