@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)
package app.data.http

import c6.CompiledGeneratedSerializer
import c6.generated
import java.time.LocalDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BriberiaDtoSerializer : CompiledGeneratedSerializer<BriberiaDto> {
  /**
   * Five elements whose order gives indices 0 to 4 and the bits 1, 2, 4, 8 and 16 set in
   * deserialize.
   */
  val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.data.http.BriberiaDto", generated(), 5).apply { addElement("treinnummer", false); addElement("datum", false); addElement("stops", false); addElement("type", false); addElement("isVervallen", false) }
  override fun deserialize(decoder: Decoder): BriberiaDto {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    val serializers = BriberiaDto.serializers
    var treinnummer: Int; var datum: LocalDate?; var stops: List<BriberiaStopDto>?; var type: BriberiaTypeDto?; var isVervallen: Boolean
    var readFlags = 0

    // These are placeholder values. A missing element shows up as a clear bit, which BriberiaDto
    // checks.
    treinnummer = 0
    datum = null
    stops = null
    type = null
    isVervallen = false

    var again = true
    // Elements are accepted in any order. -1 stops the loop and an index above 4 throws
    // UnknownFieldException.
    while(again) when(val i = input.decodeElementIndex(desc)) {
    -1 -> again = false

    0 -> {treinnummer = input.decodeIntElement(desc, 0)
    readFlags = readFlags or 1}

    // The current value is passed back in, along with the serializer at the same index in
    // BriberiaDto.serializers.
    1 -> {datum = input.decodeSerializableElement(desc, 1, serializers[1]!!, datum) as LocalDate?
    readFlags = readFlags or 2}

    2 -> {stops = input.decodeSerializableElement(desc, 2, serializers[2]!!, stops) as List<BriberiaStopDto>?
    readFlags = readFlags or 4}

    3 -> {type = input.decodeSerializableElement(desc, 3, serializers[3]!!, type) as BriberiaTypeDto?
    readFlags = readFlags or 8}

    4 -> {isVervallen = input.decodeBooleanElement(desc, 4)
    readFlags = readFlags or 16}
      else -> throw UnknownFieldException(i)
    }
    input.endStructure(desc)
    return BriberiaDto(inputFlags = readFlags, treinnummer = treinnummer, datum = datum, stops = stops, type = type, isVervallen = isVervallen)
  }
  /**
   * Indices 0 and 4 use Int.serializer() and Boolean.serializer() directly. Indices 1 to 3 come
   * from the companion array, the same entries deserialize and serialize use.
   */
  override fun childSerializers(): Array<KSerializer<*>?> {
    val serializers = BriberiaDto.serializers
    return arrayOf(Int.serializer(), serializers[1], serializers[2], serializers[3], Boolean.serializer())
  }
  override fun serialize(encoder: Encoder, value: BriberiaDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    output.encodeIntElement(desc, 0, value.treinnummer)
    val serializers = BriberiaDto.serializers
    output.encodeSerializableElement(desc, 1, serializers[1] as SerializationStrategy<Any?>, value.datum)
    output.encodeSerializableElement(desc, 2, serializers[2] as SerializationStrategy<Any?>, value.stops)
    output.encodeSerializableElement(desc, 3, serializers[3] as SerializationStrategy<Any?>, value.type)
    output.encodeBooleanElement(desc, 4, value.isVervallen)
    output.endStructure(desc)
  }
  override fun descriptor(): SerialDescriptor = descriptor
}
