/*
 * Converts StopSpoorDto to and from a two-element structure. deserialize reads spoor and
 * isGewijzigd in whatever order the decoder yields them, sets bit 1 or 2 in readFlags for each,
 * and hands the flags to the StopSpoorDto constructor. serialize writes both elements in index
 * order. The descriptor, the when cases and the write calls all share indices 0 and 1.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)
package app.data.http

import c6.CompiledGeneratedSerializer
import c6.generated
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("unchecked_cast")
object StopSpoorDtoSerializer : CompiledGeneratedSerializer<StopSpoorDto> {
  /**
   * Element order sets the indices: spoor is 0 and isGewijzigd is 1, matching the cases in
   * deserialize and the writes in serialize.
   */
  val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.data.http.StopSpoorDto", generated(), 2).apply { addElement("spoor", false); addElement("isGewijzigd", false) }
  override fun deserialize(decoder: Decoder): StopSpoorDto {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var spoor: String?; var isGewijzigd: Boolean
    var readFlags = 0

    spoor = null
    isGewijzigd = false

    var again = true
    // Elements that never arrive keep null and false. readFlags tells the constructor which ones
    // were read: for example, 1 when only spoor arrived and 3 when both did.
    while(again) when(val i = input.decodeElementIndex(desc)) {
    -1 -> again = false

    0 -> {spoor = input.decodeStringElement(desc, 0)
    readFlags = readFlags or 1}

    1 -> {isGewijzigd = input.decodeBooleanElement(desc, 1)
    readFlags = readFlags or 2}
      else -> throw UnknownFieldException(i)
    }
    input.endStructure(desc)
    return StopSpoorDto(spoor = spoor, inputFlags = readFlags, isGewijzigd = isGewijzigd)
  }
  /**
   * The serializers are listed in index order as non-nullable String and Boolean, matching the
   * decodeStringElement and decodeBooleanElement calls in deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Boolean.serializer())
  override fun serialize(encoder: Encoder, value: StopSpoorDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    output.encodeStringOrNullElement(desc, 0, value.spoor)
    output.encodeBooleanElement(desc, 1, value.isGewijzigd)
    output.endStructure(desc)
  }
  override fun descriptor(): SerialDescriptor = descriptor
}
