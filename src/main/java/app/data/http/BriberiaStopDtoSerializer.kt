@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)
package app.data.http

import c6.CompiledGeneratedSerializer
import c6.generated
import c6.kSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("unchecked_cast")
object BriberiaStopDtoSerializer : CompiledGeneratedSerializer<BriberiaStopDto> {
  /**
   * Ten elements in this order give indices 0 to 9, which deserialize, childSerializers and
   * serialize all use.
   */
  val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.ns.mijnvertrektijd.data.http.BriberiaStopDto", generated(), 10).apply { addElement("locatieAfkorting", false); addElement("locatieVolledig", false); addElement("vertrektijd", false); addElement("vertrekspoor", false); addElement("aankomsttijd", false); addElement("aankomstspoor", false); addElement("stopSoort", false); addElement("wts", false); addElement("tunnel", false); addElement("materieeldelen", false) }
  override fun deserialize(decoder: Decoder): BriberiaStopDto {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    val serializers = BriberiaStopDto.serializers
    var locatieAfkorting: String?; var locatieVolledig: String?; var vertrektijd: StopTijdDto?; var vertrekspoor: StopSpoorDto?; var aankomsttijd: StopTijdDto?; var aankomstspoor: StopSpoorDto?; var stopSoort: StopSoortDto?; var wts: WtsDto?; var tunnel: TunnelDto?; var materieeldelen: List<*>?
    var readFlags = 0

    // readFlags gets one bit per element, from 1 for locatieAfkorting up to 512 for
    // materieeldelen; reading all ten gives 1023. These nulls only hold the place of elements not
    // read.
    locatieAfkorting = null
    locatieVolledig = null
    vertrektijd = null
    vertrekspoor = null
    aankomsttijd = null
    aankomstspoor = null
    stopSoort = null
    wts = null
    tunnel = null
    materieeldelen = null

    var again = true
    // Elements arrive in any order. -1 ends the loop and an unknown index throws
    // UnknownFieldException.
    while(again) when(val i = input.decodeElementIndex(desc)) {
    -1 -> again = false

    0 -> {locatieAfkorting = input.decodeStringElement(desc, 0)
    readFlags = readFlags or 1}

    1 -> {locatieVolledig = input.decodeStringElement(desc, 1)
    readFlags = readFlags or 2}

    // Nested DTOs are read with decodeNullableSerializableElement using the serializer object
    // named directly. Only stopSoort and materieeldelen take theirs from
    // BriberiaStopDto.serializers.
    2 -> {vertrektijd = input.decodeNullableSerializableElement(desc, 2, StopTijdDtoSerializer.kSerializer(), vertrektijd)
    readFlags = readFlags or 4}

    3 -> {vertrekspoor = input.decodeNullableSerializableElement(desc, 3, StopSpoorDtoSerializer.kSerializer(), vertrekspoor)
    readFlags = readFlags or 8}

    4 -> {aankomsttijd = input.decodeNullableSerializableElement(desc, 4, StopTijdDtoSerializer.kSerializer(), aankomsttijd)
    readFlags = readFlags or 16}

    5 -> {aankomstspoor = input.decodeNullableSerializableElement(desc, 5, StopSpoorDtoSerializer.kSerializer(), aankomstspoor)
    readFlags = readFlags or 32}

    // stopSoort is the one element read with decodeSerializableElement, and serialize writes it
    // with encodeSerializableElement. The decodeNullableSerializableElement elements are written
    // with encodeNullableSerializableElement, so keep each read and write pair matched.
    6 -> {stopSoort = input.decodeSerializableElement(desc, 6, serializers[6]!!, stopSoort) as StopSoortDto?
    readFlags = readFlags or 64}

    7 -> {wts = input.decodeNullableSerializableElement(desc, 7, WtsDtoSerializer, wts)
    readFlags = readFlags or 128}

    8 -> {tunnel = input.decodeNullableSerializableElement(desc, 8, TunnelDtoSerializer, tunnel)
    readFlags = readFlags or 256}

    9 -> {materieeldelen = input.decodeNullableSerializableElement(desc, 9, serializers[9]!!, materieeldelen) as List<*>?
    readFlags = readFlags or 512}
      else -> throw UnknownFieldException(i)
    }
    input.endStructure(desc)
    return BriberiaStopDto(inputFlags = readFlags, locatieAfkorting = locatieAfkorting, locatieVolledig = locatieVolledig, vertrektijd = vertrektijd, vertrekspoor = vertrekspoor, aankomsttijd = aankomsttijd, aankomstspoor = aankomstspoor, stopSoort = stopSoort, wts = wts, tunnel = tunnel, materieeldelen = materieeldelen)
  }
  override fun childSerializers(): Array<KSerializer<*>?> {
    // The list follows descriptor order. Indices 2 to 5 and 7 to 9 are made nullable, while 0, 1
    // and 6 are used as they are.
    val serializers = BriberiaStopDto.serializers; val tijdSerializer = StopTijdDtoSerializer; val spoorSerializer = StopSpoorDtoSerializer; return arrayOf(String.serializer(), String.serializer(), tijdSerializer.kSerializer().nullable, spoorSerializer.kSerializer().nullable, tijdSerializer.kSerializer().nullable, spoorSerializer.kSerializer().nullable, serializers[6], WtsDtoSerializer.nullable, TunnelDtoSerializer.nullable, (serializers[9] as KSerializer<Any>).nullable)
  }
  override fun serialize(encoder: Encoder, value: BriberiaStopDto) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Strings go through encodeStringOrNullElement, nested objects through
    // encodeNullableSerializableElement and stopSoort through encodeSerializableElement, mirroring
    // the reads in deserialize.
    output.encodeStringOrNullElement(desc, 0, value.locatieAfkorting)
    output.encodeStringOrNullElement(desc, 1, value.locatieVolledig)
    output.encodeNullableSerializableElement(desc, 2, StopTijdDtoSerializer.kSerializer(), value.vertrektijd)
    output.encodeNullableSerializableElement(desc, 3, StopSpoorDtoSerializer.kSerializer(), value.vertrekspoor)
    output.encodeNullableSerializableElement(desc, 4, StopTijdDtoSerializer.kSerializer(), value.aankomsttijd)
    output.encodeNullableSerializableElement(desc, 5, StopSpoorDtoSerializer.kSerializer(), value.aankomstspoor)
    val serializers = BriberiaStopDto.serializers
    output.encodeSerializableElement(desc, 6, serializers[6] as SerializationStrategy<Any?>, value.stopSoort)
    output.encodeNullableSerializableElement(desc, 7, WtsDtoSerializer, value.wts)
    output.encodeNullableSerializableElement(desc, 8, TunnelDtoSerializer, value.tunnel)
    // materieeldelen uses entry 9 of BriberiaStopDto.serializers, the same entry deserialize reads
    // with.
    output.encodeNullableSerializableElement(desc, 9, serializers[9] as SerializationStrategy<Any>, value.materieeldelen)
    output.endStructure(desc)
  }
  override fun descriptor(): SerialDescriptor = descriptor
}
