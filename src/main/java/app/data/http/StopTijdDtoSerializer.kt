/*
 * Reads and writes StopTijdDto as three elements: tijd through the contextual serializer at
 * StopTijdDto.serializers[0], vertragingInSeconden as an Int and isDint as a Boolean. deserialize
 * takes elements in any order, ORs bits 1, 2 and 4 into readFlags and leaves the missing-field
 * check to the StopTijdDto constructor. serialize writes all three elements in index order.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)
package app.data.http

import c6.CompiledGeneratedSerializer
import c6.generated
import java.time.OffsetDateTime
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StopTijdDtoSerializer : CompiledGeneratedSerializer<StopTijdDto> {
  /**
   * Three elements at indices 0 to 2, in this order; deserialize, childSerializers and serialize
   * all depend on it.
   */
  val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.data.http.StopTijdDto", generated(), 3).apply { addElement("tijd", false); addElement("vertragingInSeconden", false); addElement("isDint", false) }
  override fun deserialize(decoder: Decoder): StopTijdDto {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    val serializers = StopTijdDto.serializers
    var tijd: OffsetDateTime?; var vertragingInSeconden: Int; var isDint: Boolean
    var readFlags = 0

    // These defaults stand in for elements that never arrive. The constructor checks the missing
    // bit in readFlags, not these values.
    tijd = null
    vertragingInSeconden = 0
    isDint = false

    var again = true
    while(again) when(val i = input.decodeElementIndex(desc)) {
    -1 -> again = false

    // The current tijd goes in as the previous value, and the result is cast back because the
    // array is typed KSerializer<out Any?>. The !! needs entry 0 of that array to stay non-null.
    0 -> {tijd = input.decodeSerializableElement(desc, 0, serializers[0]!!, tijd) as OffsetDateTime?
    readFlags = readFlags or 1}

    1 -> {vertragingInSeconden = input.decodeIntElement(desc, 1)
    readFlags = readFlags or 2}

    2 -> {isDint = input.decodeBooleanElement(desc, 2)
    readFlags = readFlags or 4}
      else -> throw UnknownFieldException(i)
    }
    input.endStructure(desc)
    // A decoder that yields only indices 0 and 2 leaves readFlags at 5, so the constructor throws
    // for vertragingInSeconden instead of keeping the placeholder 0.
    return StopTijdDto(inputFlags = readFlags, tijd = tijd, vertragingInSeconden = vertragingInSeconden, isDint = isDint)
  }
  /**
   * Only tijd needs an entry from StopTijdDto.serializers; the other two use Int.serializer() and
   * Boolean.serializer() directly.
   */
  override fun childSerializers(): Array<KSerializer<*>?> = arrayOf(StopTijdDto.serializers[0], Int.serializer(), Boolean.serializer())
  override fun serialize(encoder: Encoder, value: StopTijdDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // This uses the same array entry that deserialize reads with, so both directions go through
    // the same contextual lookup. The cast to SerializationStrategy<Any?> lets the nullable tijd
    // be passed.
    output.encodeSerializableElement(desc, 0, StopTijdDto.serializers[0] as SerializationStrategy<Any?>, value.tijd)
    output.encodeIntElement(desc, 1, value.vertragingInSeconden)
    output.encodeBooleanElement(desc, 2, value.isDint)
    output.endStructure(desc)
  }
  override fun descriptor(): SerialDescriptor = descriptor
}
