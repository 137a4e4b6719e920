/*
 * Encodes MaterieelTypeDto as an object with the string elements code (index 0) and indicatie
 * (index 1), and decodes it back only when both keys are present. The descriptor order, the
 * decoding branches and the encoding calls all rely on the same indices.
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

internal object MaterieelTypeDtoSerializer : KSerializer<MaterieelTypeDto> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("nl.ns.mijnvertrektijd.data.http.MaterieelTypeDto") {
      element<String>("code")
      element<String>("indicatie")
    }

  override fun deserialize(decoder: Decoder): MaterieelTypeDto {
    return decoder.decodeStructure(descriptor) {
      // Each local stays null until its key is read, so a missing key is detected after the loop
      // instead of being filled with a default.
      var code: String? = null
      var indicatie: String? = null

      while (true) {
        // Keys may come in either order: {"indicatie":"x","code":"y"} yields index 1, then 0, then
        // DECODE_DONE.
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> code = decodeStringElement(descriptor, index)
          1 -> indicatie = decodeStringElement(descriptor, index)
          else -> throw UnknownFieldException(index)
        }
      }

      // When only code is present, indicatie is still null here and
      // MissingFieldException("indicatie", serialName) is thrown.
      MaterieelTypeDto(
        code = code ?: throw MissingFieldException("code", descriptor.serialName),
        indicatie = indicatie ?: throw MissingFieldException("indicatie", descriptor.serialName),
      )
    }
  }

  override fun serialize(encoder: Encoder, value: MaterieelTypeDto) {
    encoder.encodeStructure(descriptor) {
      encodeStringElement(descriptor, 0, value.code)
      encodeStringElement(descriptor, 1, value.indicatie)
    }
  }
}
