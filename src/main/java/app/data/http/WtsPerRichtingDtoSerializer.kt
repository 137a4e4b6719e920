/*
 * Encodes and decodes WtsPerRichtingDto as an object with nine required elements: two strings, six
 * Booleans and a nested VertrekSeinlichtDto. The descriptor assigns indices 0 to 8 in declaration
 * order, and deserialize and serialize address the same indices. Adding, removing or reordering an
 * element therefore means editing all three places together. Decoding fills nullable locals in
 * whatever order the keys arrive and builds the DTO only after DECODE_DONE. It throws
 * MissingFieldException for the first absent key in constructor argument order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.data.http

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object WtsPerRichtingDtoSerializer : KSerializer<WtsPerRichtingDto> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("nl.ns.mijnvertrektijd.data.http.WtsPerRichtingDto") {
      element<String>("richting")
      element<String>("perron")
      element<Boolean>("vertrekOpBasisVanSein")
      element<Boolean>("vertrekOpBasisVanKlok")
      element<Boolean>("boog")
      element<Boolean>("medewerkerkastAanwezig")
      element<Boolean>("aftellerVertrekSeinlicht")
      element<Boolean>("aftellerVoorSpoorwegOvergang")
      // This nested element's descriptor comes from the same serializer that index 8 uses when
      // decoding and encoding.
      element("vertrekSeinlicht", VertrekSeinlichtDto.serializer().descriptor)
    }

  override fun deserialize(decoder: Decoder): WtsPerRichtingDto {
    return decoder.decodeStructure(descriptor) {
      // Every local starts null, meaning not yet read. The Booleans are nullable so that a missing
      // flag is caught instead of being read as false.
      var richting: String? = null
      var perron: String? = null
      var vertrekOpBasisVanSein: Boolean? = null
      var vertrekOpBasisVanKlok: Boolean? = null
      var boog: Boolean? = null
      var medewerkerkastAanwezig: Boolean? = null
      var aftellerVertrekSeinlicht: Boolean? = null
      var aftellerVoorSpoorwegOvergang: Boolean? = null
      var vertrekSeinlicht: VertrekSeinlichtDto? = null

      while (true) {
        // For example, input that starts {"boog":true,"richting":"A", ...} yields index 4, then 0.
        // The loop ends only at DECODE_DONE.
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          // The strings at 0 and 1 and the Booleans at 2 to 7 are read with primitive decoders.
          // Only index 8 needs a serializer.
          0 -> richting = decodeStringElement(descriptor, index)
          1 -> perron = decodeStringElement(descriptor, index)
          2 -> vertrekOpBasisVanSein = decodeBooleanElement(descriptor, index)
          3 -> vertrekOpBasisVanKlok = decodeBooleanElement(descriptor, index)
          4 -> boog = decodeBooleanElement(descriptor, index)
          5 -> medewerkerkastAanwezig = decodeBooleanElement(descriptor, index)
          6 -> aftellerVertrekSeinlicht = decodeBooleanElement(descriptor, index)
          7 -> aftellerVoorSpoorwegOvergang = decodeBooleanElement(descriptor, index)
          // The nested object is decoded by VertrekSeinlichtDto's own serializer, which receives
          // the value decoded so far as its previous value.
          8 -> vertrekSeinlicht = decodeSerializableElement(descriptor, index, VertrekSeinlichtDto.serializer(), vertrekSeinlicht)
          else -> throw UnknownFieldException(index)
        }
      }

      // The checks run in argument order, so if both perron and boog are absent, the exception
      // names perron, the earlier of the two.
      WtsPerRichtingDto(
        richting = richting ?: throw MissingFieldException("richting", descriptor.serialName),
        perron = perron ?: throw MissingFieldException("perron", descriptor.serialName),
        vertrekOpBasisVanSein = vertrekOpBasisVanSein ?: throw MissingFieldException("vertrekOpBasisVanSein", descriptor.serialName),
        vertrekOpBasisVanKlok = vertrekOpBasisVanKlok ?: throw MissingFieldException("vertrekOpBasisVanKlok", descriptor.serialName),
        boog = boog ?: throw MissingFieldException("boog", descriptor.serialName),
        medewerkerkastAanwezig = medewerkerkastAanwezig ?: throw MissingFieldException("medewerkerkastAanwezig", descriptor.serialName),
        aftellerVertrekSeinlicht = aftellerVertrekSeinlicht ?: throw MissingFieldException("aftellerVertrekSeinlicht", descriptor.serialName),
        aftellerVoorSpoorwegOvergang = aftellerVoorSpoorwegOvergang ?: throw MissingFieldException("aftellerVoorSpoorwegOvergang", descriptor.serialName),
        vertrekSeinlicht = vertrekSeinlicht ?: throw MissingFieldException("vertrekSeinlicht", descriptor.serialName),
      )
    }
  }

  /**
   * Writes all nine elements in index order without skipping any, so the output holds every key
   * that deserialize requires.
   */
  override fun serialize(encoder: Encoder, value: WtsPerRichtingDto) {
    encoder.encodeStructure(descriptor) {
      encodeStringElement(descriptor, 0, value.richting)
      encodeStringElement(descriptor, 1, value.perron)
      encodeBooleanElement(descriptor, 2, value.vertrekOpBasisVanSein)
      encodeBooleanElement(descriptor, 3, value.vertrekOpBasisVanKlok)
      encodeBooleanElement(descriptor, 4, value.boog)
      encodeBooleanElement(descriptor, 5, value.medewerkerkastAanwezig)
      encodeBooleanElement(descriptor, 6, value.aftellerVertrekSeinlicht)
      encodeBooleanElement(descriptor, 7, value.aftellerVoorSpoorwegOvergang)
      encodeSerializableElement(descriptor, 8, VertrekSeinlichtDto.serializer(), value.vertrekSeinlicht)
    }
  }
}
