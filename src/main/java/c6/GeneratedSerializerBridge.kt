// The GeneratedSerializer form that the compiled-form serializers of app/data/http implement.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package c6

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * GeneratedSerializer as compiled code implements it. Such an object keeps its descriptor in a
 * plain `val descriptor`, which would clash with KSerializer's, so the object is not itself a
 * KSerializer: [generated] gives the one GeneratedSerializer that runs it.
 */
interface CompiledGeneratedSerializer<T> {
    fun deserialize(decoder: Decoder): T

    fun childSerializers(): Array<out KSerializer<*>?>

    fun serialize(encoder: Encoder, value: T)

    fun descriptor(): SerialDescriptor

    /** CompositeEncoder.encodeStringElement (a null is written as null) */
    fun CompositeEncoder.encodeStringOrNullElement(descriptor: SerialDescriptor, index: Int, value: String?) {
        if (value != null) encodeStringElement(descriptor, index, value)
        else encodeNullableSerializableElement(descriptor, index, String.serializer(), null)
    }
}

/** The GeneratedSerializer that runs a serializer in compiled form. */
class CompiledSerializer<T>(private val compiled: CompiledGeneratedSerializer<T>) : GeneratedSerializer<T> {
    override val descriptor: SerialDescriptor get() = compiled.descriptor()

    override fun deserialize(decoder: Decoder): T = compiled.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: T) = compiled.serialize(encoder, value)

    override fun childSerializers(): Array<KSerializer<*>> = compiled.childSerializers() as Array<KSerializer<*>>

    override fun toString(): String = "CompiledSerializer(${compiled::class.java.name})"
}

private val compiledSerializers = ConcurrentHashMap<CompiledGeneratedSerializer<*>, GeneratedSerializer<*>>()

/** The one GeneratedSerializer of a serializer in compiled form. */
fun <T> CompiledGeneratedSerializer<T>.generated(): GeneratedSerializer<T> =
    compiledSerializers.getOrPut(this) { CompiledSerializer(this) } as GeneratedSerializer<T>

/** The serializer in compiled form as a KSerializer (for Json and the other formats). */
fun <T> CompiledGeneratedSerializer<T>.kSerializer(): KSerializer<T> = generated()
